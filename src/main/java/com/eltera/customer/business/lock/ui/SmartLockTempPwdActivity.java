/*
 * Shows a list of temporary lock passwords under a single header row. init sets up the page and a
 * vertical list, then attaches pwdListener to a new LockPresenter. doBusiness shows the loading
 * dialog and asks the presenter for the passwords. When showTempPwds receives a non-empty list,
 * items is rebuilt as one header entry plus one entry per password, and a new TempLockAdapter is
 * set on the list. For each password row, the adapter shows either the digits or a tip, depending
 * on the lock status.
 */
package com.eltera.customer.business.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.customer.business.lock.presenter.LockContract;
import com.eltera.customer.business.lock.presenter.LockPresenter;
import com.eltera.customer.business.lock.bean.SmartLockTempPwdInfo;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmartLockTempPwdActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The adapter holds this same list, so rebuilding it changes what the adapter reads. Once data
     * has arrived, entry 0 is the header.
     */
    private List<TempLockBean> items = new ArrayList<>();
    private LockPresenter presenter;

    /**
     * Both callbacks hide the loading dialog shown in doBusiness.
     */
    private LockContract.TempPwdView pwdListener = new LockContract.TempPwdView() {
        @Override
        public void showTempPwds(List<SmartLockTempPwdInfo.TempPwdInfo> tempPwds) {
            LoadingDialog.hideLoading();
            // An empty result leaves items and the current adapter unchanged, so rows shown
            // earlier stay on screen.
            if (tempPwds.size() != 0) {
                // Clearing first keeps a repeated result from being appended after the old rows.
                items.clear();
                //添加头部数据
                items.add(new TempLockBean(0, null));
                //添加显示条目数据
                for (int i = 0; i < tempPwds.size(); i++) {
                    // Type 1 marks a password row; for three passwords, items ends as header, p1,
                    // p2, p3, which is four entries.
                    items.add(new TempLockBean(1, tempPwds.get(i)));
                }
                initAdapter();
            }
        }

        @Override
        public void onTempPwdFailed() {
            LoadingDialog.hideLoading();
        }
    };

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_lock_temp_pwd;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("临时密码");
        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        // The presenter is created and given pwdListener here, and doBusiness calls it, so
        // doBusiness depends on init having run first.
        presenter = new LockPresenter();
        presenter.attachView(pwdListener);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // The dialog stays up until one of pwdListener's two callbacks hides it.
        LoadingDialog.showLoading(this);
        presenter.loadTempPwds();
    }

    /**
     * 显示列表数据
     */
    private void initAdapter() {
        // Each time data arrives, a fresh adapter over the shared items list replaces any earlier
        // one.
        TempLockAdapter adapter = new TempLockAdapter(this, items);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {

            }
        });
    }

    /**
     * 临时密码数据
     */
    public class TempLockBean implements Serializable {
        /**
         * 0 marks the header row and any other value a password row; data is null for the header.
         */
        public int type;
        public SmartLockTempPwdInfo.TempPwdInfo data;

        public TempLockBean(int type, SmartLockTempPwdInfo.TempPwdInfo data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * 临时密码显示适配器
     */
    public class TempLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int TYPE_HEADER = 0;
        public static final int TYPE_ITEM = 1;
        /**
         * Number of digit cells in a password row; a longer password is cut to this many
         * characters.
         */
        private final int maxDigits = 6;
        private Context context;
        private List<TempLockBean> items;
        private ViewClickListener itemClickListener = null;

        public TempLockAdapter(Context context, List<TempLockBean> items) {
            this.context = context;
            this.items = items;
        }

        public List<TempLockBean> getItems() {
            return items;
        }

        public void setItems(List<TempLockBean> items) {
            this.items = items == null ? new ArrayList<TempLockBean>() : items;
        }

        @Override
        public int getItemCount() {
            return (items == null ? 0 : items.size());
        }

        public TempLockBean getItem(int position) {
            // Returns null for a position past the end instead of throwing.
            return items != null && position < items.size() ? items.get(position): null;
        }

        @Override
        public int getItemViewType(int position) {
            // Any type other than 0 is treated as a password row.
            return items.get(position).type == 0 ? TempLockAdapter.TYPE_HEADER : TempLockAdapter.TYPE_ITEM;
        }

        public void setOnItemClickListener(ViewClickListener clickListener) {
            this.itemClickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // The view type comes from getItemViewType, so headers and password rows get their own
            // layouts and holder classes.
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_lock_temp_pwd_header, parent, false);
                holder = new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_lock_temp_pwd, parent, false);
                holder = new PwdViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEADER) {
                //绑定头部
                HeaderViewHolder headerVH = (HeaderViewHolder) holder;
                // The position is stored as a tag so the holder's click handler can read it back
                // from the view.
                headerVH.itemView.setTag(position);
            } else {
                //绑定密码数据
                PwdViewHolder pwdVH = (PwdViewHolder) holder;
                TempLockBean bean = getItem(position);
                if (bean != null) {
                    SmartLockTempPwdInfo.TempPwdInfo info = bean.data;
                    // The status decides between the digit row and the tip row; a status matching
                    // none of the three constants leaves both layouts as they were.
                    if (info != null && info.getLock_status() == SmartLockTempPwdInfo.TempPwdInfo.STATE_SUCCESS) {//0：直接显示密码
                        // All six cells are hidden first because a recycled holder may still show
                        // digits from a longer password.
                        for (int i=0; i<maxDigits; i++) {
                            pwdVH.digitViews[i].setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(info.getTmp_pwd())) {
                            // Each character fills its own cell and makes it visible. For example,
                            // "1234" fills cells 1 to 4, and cells 5 and 6 stay hidden.
                            for (int i=0; i<info.getTmp_pwd().length() && i<maxDigits; i++) {
                                String digit = info.getTmp_pwd().substring(i, i+1);
                                pwdVH.digitViews[i].setText(digit);
                                pwdVH.digitViews[i].setVisibility(View.VISIBLE);
                            }
                        }
                        pwdVH.tipLayout.setVisibility(View.GONE);
                        pwdVH.pwdLayout.setVisibility(View.VISIBLE);
                    } else if (info != null && info.getLock_status() == SmartLockTempPwdInfo.TempPwdInfo.STATE_FAILURE) {//1：显示提示信息
                        // For this status the tmp_pwd field is shown as the tip text, not as
                        // digits.
                        if (!TextUtils.isEmpty(info.getTmp_pwd())) {//提示信息
                            pwdVH.tipView.setText(info.getTmp_pwd());
                        }
                        pwdVH.tipLayout.setVisibility(View.VISIBLE);
                        pwdVH.pwdLayout.setVisibility(View.GONE);
                    } else if (info != null && info.getLock_status() == SmartLockTempPwdInfo.TempPwdInfo.STATE_NOTHING) {//2：显示提示信息
                        if (!TextUtils.isEmpty(info.getTmp_pwd())) {//提示信息
                            pwdVH.tipView.setText(info.getTmp_pwd());
                        }
                        pwdVH.tipLayout.setVisibility(View.VISIBLE);
                        pwdVH.pwdLayout.setVisibility(View.GONE);
                    }
                    // The room number label is set for every password row with data and emptied
                    // when the entry has none.
                    if (info != null) {
                        pwdVH.typeView.setText(info.getRoom_number());
                    } else {
                        pwdVH.typeView.setText("");
                    }
                }
                // The tag is set even when bean is null, so a click on any password row still
                // finds its position.
                pwdVH.itemView.setTag(position);
            }
        }

        //========================= 内部类 =========================
        //密码条目项
        public class PwdViewHolder extends RecyclerView.ViewHolder {
            private TextView typeView;
            private LinearLayout tipLayout;
            private TextView tipView;//提示信息
            private LinearLayout pwdLayout;
            /**
             * Index i holds the cell for digit i+1, and the constructor fills indexes 0 to 5 in
             * that order.
             */
            private TextView[] digitViews = new TextView[maxDigits];

            public PwdViewHolder(View itemView) {
                super(itemView);
                typeView = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_type);
                tipLayout = (LinearLayout) itemView.findViewById(R.id.smart_lock_temp_pwd_tip_layout);
                tipView = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_tip);
                pwdLayout = (LinearLayout) itemView.findViewById(R.id.smart_lock_temp_pwd_pwd_layout);
                digitViews[0] = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_1);
                digitViews[1] = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_2);
                digitViews[2] = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_3);
                digitViews[3] = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_4);
                digitViews[4] = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_5);
                digitViews[5] = (TextView) itemView.findViewById(R.id.smart_lock_temp_pwd_6);
                // Cells start hidden, so a new row shows no digits until onBindViewHolder reveals
                // them.
                for (int i=0; i<maxDigits; i++) {
                    digitViews[i].setVisibility(View.GONE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The position comes from the tag set in onBindViewHolder. The
                            // listener field is read at click time, so a listener set after the
                            // holder was built still gets the click.
                            itemClickListener.onViewClick(itemView, (Integer) itemView.getTag());
                        }

                    }
                });
            }
        }
        //头部提示信息
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Header clicks go to the same listener with the header's position,
                            // which is 0 after showTempPwds builds the list.
                            itemClickListener.onViewClick(itemView, (Integer) itemView.getTag());
                        }
                    }
                });
            }
        }
    }

}
