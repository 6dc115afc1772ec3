/*
 * Shows a repair's progress steps as a vertical list with an evaluate button, redrawn each time a
 * RepairSubDetailRefreshEvent delivers new data. update turns the process steps into adapter
 * items. It also decides, from the remark flag, whether the evaluate button shows and whether the
 * evaluation screen opens by itself. RecorderPrefs makes that automatic opening happen at most
 * once per repair id.
 */
package com.eltera.customer.business.repair.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.repair.bean.RepairDetailResp;
import com.eltera.customer.business.repair.bean.RepairRespProcessBean;
import com.eltera.customer.business.repair.bean.RepairSubDetailRefreshEvent;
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

@EventBusRegistered
public class RepairDetailByStateFragment extends BaseFragment {

    public static RepairDetailByStateFragment newInstance() {
        RepairDetailByStateFragment fragment = new RepairDetailByStateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerview)RecyclerView recyclerview;
    @BindView(R.id.tv_appraise) TextView tvAppraise;
    /**
     * Null until the first event; update and the evaluate button both skip their work while it is
     * null.
     */
    private RepairDetailResp mData;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_repair_detail_by_state;
    }

    @Override protected void initPresenter() {

    }

    @Override public void init(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerview.setLayoutManager(mLayoutManager);

    }

    @Override
    protected void doBusiness() {

    }

    private void update() {
        // Data without a process list leaves the previous list and button state untouched.
        if (mData != null && mData.getProcess() != null) {
            List<SimpleMultiAdapter.MultiBean> list = new ArrayList<>();
            List<RepairRespProcessBean> process = mData.getProcess();
            for (int i = 0; process != null && i < mData.getProcess().size(); i ++) {
                // Each step item also carries the total number of steps.
                SimpleMultiAdapter.ExtraBean extraBean = new SimpleMultiAdapter.ExtraBean(mData.getProcess().get(i), mData.getProcess().size());
                SimpleMultiAdapter.MultiBean multiBean = new SimpleMultiAdapter.MultiBean(0, extraBean);
                list.add(multiBean);
            }
            // One view-type 1 placeholder always follows the steps; for example, three steps give
            // four items, the last using view_placeholder_gradient.
            list.add(new SimpleMultiAdapter.MultiBean(1, ""));
            // Maps view types 0 and 1 to the step row layout and the placeholder layout.
            Map<Integer, Integer> layoutByViewType = new HashMap<>();
            layoutByViewType.put(0, R.layout.cell_repair_detail_state_process_item);
            layoutByViewType.put(1, R.layout.view_placeholder_gradient);
            SimpleMultiAdapter adapter = new SimpleMultiAdapter(getActivity(), list, layoutByViewType);
            recyclerview.setAdapter(adapter);
            
            if (mData != null) {
                int is_remark = mData.getIs_remark();
                // A remark flag of 0 or 2 hides the button; 2 also clears the stored mark, so a
                // later state that needs evaluation opens the screen again.
                if (is_remark == 0 || is_remark == 2) {
                    tvAppraise.setVisibility(View.GONE);
                    if (is_remark == 2) {
                        RecorderPrefs.clearRefreshed(String.valueOf(mData.getId()));
                    }
                } else {
                    tvAppraise.setVisibility(View.VISIBLE);
                    // Any other flag shows the button and opens the evaluation screen once; the
                    // mark set right after stops later refreshes from reopening it.
                    if (!RecorderPrefs.isRefreshed(String.valueOf(mData.getId()))) {
                        CustomerRouter.openRepairEvaluate(getActivity(), String.valueOf(mData.getId()));
                        RecorderPrefs.markRefreshed(String.valueOf(mData.getId()));
                    }
                }
            } else {
                tvAppraise.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairSubDetailRefreshEvent event) {
        this.mData = event.data;
        update();
    }

    @OnClick(R.id.tv_appraise) public void onViewClicked() {
        // Manual entry to the same evaluation screen, available whenever data has arrived.
        if (mData != null) {
            CustomerRouter.openRepairEvaluate(getActivity(), String.valueOf(mData.getId()));
        }
    }
}
