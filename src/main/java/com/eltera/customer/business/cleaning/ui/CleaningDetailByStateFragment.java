/*
 * Shows the progress steps of a cleaning order and the entry to evaluate it. Data arrives through
 * CleaningSubDetailRefreshEvent. update then rebuilds the list adapter from the process steps plus
 * a trailing placeholder row, and sets the evaluate button from is_remark. It may also open the
 * evaluation screen once per order id, tracked in RecorderPrefs.
 */
package com.eltera.customer.business.cleaning.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningDetailResp;
import com.eltera.customer.business.cleaning.bean.CleaningRespProcessBean;
import com.eltera.customer.business.cleaning.bean.CleaningSubDetailRefreshEvent;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.data.prefs.RecorderPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进程
 */
@EventBusRegistered
public class CleaningDetailByStateFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_appraise)
    TextView tvAppraise;
    /**
     * Null until the first event; the evaluate click ignores taps before then.
     */
    private CleaningDetailResp mData;

    /**
     * Always given an empty argument bundle; nothing is read from it here.
     */
    public static CleaningDetailByStateFragment newInstance() {
        CleaningDetailByStateFragment fragment = new CleaningDetailByStateFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_cleaning_detail_by_state;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Only the layout manager is set here. The adapter is set on the first event, so the list
        // stays empty before data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected void initPresenter() {

    }


    private void update() {
        if (mData != null) {
            // When the process list is null, the previous adapter, if any, stays in place.
            if (mData.getProcess() != null) {

                List<SimpleMultiAdapter.MultiBean> multiBeanList = new ArrayList<>();
                List<CleaningRespProcessBean> cleaningRespProcessBeans = mData.getProcess();

                // Each step becomes a type-0 row carrying the step together with the total step
                // count.
                for (int i = 0; cleaningRespProcessBeans != null && i < cleaningRespProcessBeans.size(); i++) {
                    SimpleMultiAdapter.ExtraBean extraBean = new SimpleMultiAdapter.ExtraBean(cleaningRespProcessBeans.get(i), cleaningRespProcessBeans.size());
                    multiBeanList.add(new SimpleMultiAdapter.MultiBean(0, extraBean));
                }
                // One type-1 placeholder row is always appended last. For example, 3 steps give 4
                // rows.
                multiBeanList.add(new SimpleMultiAdapter.MultiBean(1, ""));


                // Maps each row type to its layout: 0 to the process item and 1 to the gradient
                // placeholder.
                Map<Integer, Integer> map = new HashMap<>();
                map.put(0, R.layout.cell_cleaning_detail_state_process_item);
                map.put(1, R.layout.view_placeholder_gradient);

                SimpleMultiAdapter adapter = new SimpleMultiAdapter(getActivity(), multiBeanList, map);
                recyclerview.setAdapter(adapter);
            }
        }

        if (mData != null) {
            // Values 0 and 2 hide the button, and 2 also clears the opened mark for this id. Any
            // other value shows the button and opens the evaluation screen once per id. For
            // example, with 1 for order 42, the first update opens it, later updates do not, until
            // a 2 clears the mark.
            int remark = mData.getIs_remark();
            if (remark == 0 || remark == 2) {
                tvAppraise.setVisibility(View.GONE);
                if (remark == 2) {
                    RecorderPrefs.clearClicked(String.valueOf(mData.getId()));
                }
            } else {
                tvAppraise.setVisibility(View.VISIBLE);
                if (!RecorderPrefs.isClicked(String.valueOf(mData.getId()))) {
                    CustomerRouter.openCleaningEvaluate(getActivity(), String.valueOf(mData.getId()));
                    RecorderPrefs.markClicked(String.valueOf(mData.getId()));
                }
            }
        } else {
            tvAppraise.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CleaningSubDetailRefreshEvent event) {
        mData = event.data;
        update();
    }


    /**
     * A manual tap opens the evaluation screen regardless of the opened mark.
     */
    @OnClick(R.id.tv_appraise)
    public void onViewClicked() {
        if (mData != null) {
            CustomerRouter.openCleaningEvaluate(getActivity(), String.valueOf(mData.getId()));
        }
    }
}
