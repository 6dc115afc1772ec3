/*
 * Shows the locks passed in its arguments as a horizontal row of room names, with a
 * SmartLockChangePwdCell showing the selected lock. newInstance stores the list in the arguments.
 * init reads it back, treats a missing list as empty and calls setupList, which picks the empty or
 * content layout, attaches LockListAdapter and selects the adapter's current position (0 at
 * start). A tap on a row goes through the adapter's ViewClickListener to selectRoom, which updates
 * both the adapter's selection and the control cell.
 */
package com.eltera.customer.business.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.customer.business.lock.cell.SmartLockChangePwdCell;
import com.eltera.lib.common.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmartLockChangePwdInsideFragment extends BaseFragment {
    /**
     * The argument key under which newInstance stores the lock list and init reads it back.
     */
    public static final String ARG_LOCKS = "com.eltera.customer.business.lock.SmartLockChangePwdInsideFragment";
    private List<SmartLockInfo.DataBean.LockInfo> lockInfos = new ArrayList<>();
    @BindView(R.id.smart_lock_change_pwd_control)
    SmartLockChangePwdCell smartLockControl;
    @BindView(R.id.smart_lock_change_empty)
    LinearLayout smartLockEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_lock_change_content)
    LinearLayout smartLockContent;
    private LockListAdapter listAdapter;

    public static SmartLockChangePwdInsideFragment newInstance(List<SmartLockInfo.DataBean.LockInfo> lockInfos) {
        SmartLockChangePwdInsideFragment fragment = new SmartLockChangePwdInsideFragment();
        Bundle args = new Bundle();
        // The list passed in must really be Serializable, as an ArrayList is; any other List makes
        // this cast throw ClassCastException.
        args.putSerializable(ARG_LOCKS, (Serializable) lockInfos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return (R.layout.activity_lock_change_pwd_inside);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        Bundle bundle = getArguments();
        // The stored list is cast back without a check; null, from a missing key, is replaced by
        // an empty list below.
        lockInfos = (List<SmartLockInfo.DataBean.LockInfo>) bundle.getSerializable(ARG_LOCKS);
        if (lockInfos == null) {
            lockInfos = new ArrayList<>();
        }
        setupList();
    }

    private void setupList() {
        if (lockInfos.size() == 0) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            listAdapter = new LockListAdapter(getActivity(), lockInfos);
            recyclerview.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    selectRoom(position);
                }
            });
            // Selects position 0 on the first setup so the control cell is filled before any tap.
            selectRoom(listAdapter.getSelectedPosition());
            // With a single lock there is nothing to choose, so the row is hidden; the control
            // cell still shows that lock.
            if (lockInfos.size() == 1) {
                recyclerview.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Stores the position, then reads the lock back through getSelectedPosition. A position past
     * the end of the list gives null to setData.
     */
    private void selectRoom(int position) {
        listAdapter.setSelectedPosition(position);
        SmartLockInfo.DataBean.LockInfo lockInfo = listAdapter.getLockInfo(listAdapter.getSelectedPosition());
        smartLockControl.setData(lockInfo);
    }

    public void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            smartLockContent.setVisibility(View.GONE);
            smartLockEmpty.setVisibility(View.VISIBLE);
        } else {
            smartLockContent.setVisibility(View.VISIBLE);
            smartLockEmpty.setVisibility(View.GONE);
        }
    }

    public class LockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<SmartLockInfo.DataBean.LockInfo> lockInfos;
        private Context context;
        private ViewClickListener itemClickListener = null;
        /**
         * Index of the highlighted row. It starts at 0 and is not range-checked when set.
         */
        private int selectedPosition = 0;

        public LockListAdapter(Context context, List<SmartLockInfo.DataBean.LockInfo> lockInfos) {
            this.context = context;
            this.lockInfos = lockInfos;
        }

        public List<SmartLockInfo.DataBean.LockInfo> getLockInfos() {
            return lockInfos;
        }

        public void setLockInfos(List<SmartLockInfo.DataBean.LockInfo> lockInfos) {
            if (lockInfos == null) {
                lockInfos = new ArrayList<>();
            }
            this.lockInfos = lockInfos;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Rebinding every row lets both the old and the new selection update their selected
            // state.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return lockInfos == null ? 0 : lockInfos.size();
        }

        public SmartLockInfo.DataBean.LockInfo getLockInfo(int position) {
            // Only the upper bound is checked: a null list or a position of size or more returns
            // null.
            return lockInfos != null && position < lockInfos.size() ? lockInfos.get(position) : null;
        }

        public void setOnItemClickListener(ViewClickListener listener) {
            itemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(context, R.layout.item_lock_change_pwd_inside_no, null);
            return new LockItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LockItemHolder lockItemHolder = (LockItemHolder) holder;
            SmartLockInfo.DataBean.LockInfo lockInfo = getLockInfo(position);
            if (lockInfo != null) {
                lockItemHolder.nameView.setText(lockInfo.getRoom_name());
                if (position == selectedPosition) {
                    lockItemHolder.nameView.setSelected(true);
                } else {
                    lockItemHolder.nameView.setSelected(false);
                }
            }
            // The tag carries the bound position for the click listener in LockItemHolder. It is
            // reset on every bind because holders are reused for other positions.
            lockItemHolder.itemView.setTag(position);
        }

        public class LockItemHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public LockItemHolder(final View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.smart_lock_change_pwd_inside_no);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // itemClickListener is read at click time, so a listener set after
                            // this holder was created still receives the click.
                            itemClickListener.onViewClick(itemView, ((int) itemView.getTag()));
                        }
                    }
                });
            }
        }
    }

}
