/*
 * Renders the complaint progress page: a vertical list of process steps plus controls driven by
 * the complaint's remark state. Data comes only from refresh events. Each event rebuilds the list
 * adapter, toggles the evaluate button or the already-evaluated label, and adjusts the list's
 * bottom margin. While a complaint is evaluable, the evaluation page opens automatically once. A
 * per-complaint flag in RecorderPrefs stops repeats until the complaint is evaluated.
 */
package com.eltera.customer.business.complain.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.complain.bean.ComplainDeitailData;
import com.eltera.customer.business.complain.bean.ComplainSubDetailRefreshEvent;
import com.eltera.customer.data.prefs.RecorderPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ComplainDetailByStateFragment extends BaseFragment {

    /**
     * The arguments bundle is empty; data arrives by event.
     */
    public static ComplainDetailByStateFragment newInstance() {
        ComplainDetailByStateFragment fragment = new ComplainDetailByStateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.fl_serviver_evaluation)
    FrameLayout flServierEvaluation;

    @BindView(R.id.serviver_evaluation)
    TextView tvServerEvaluation;

    @BindView(R.id.has_serviver_evaluation)
    TextView tvHasServerEvaluation;

    /**
     * Holds the latest event data. The evaluate button reads this object's id at click time.
     */
    private ComplainDeitailData mData;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_complain_detail_by_state;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Empty placeholder until the first refresh event arrives.
        if (mData == null) {
            mData = new ComplainDeitailData();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        // Reads mData when tapped, so it targets whichever complaint the latest refresh delivered.
        tvServerEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerRouter.openFeedbackEvaluate(getActivity(), String.valueOf(mData.getId()));
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }

    private void update() {
        // A null process list skips everything below, including the visibility changes and the
        // automatic opening.
        if (mData != null && mData.getProcess() != null) {
            List<SimpleMultiAdapter.MultiBean> list = new ArrayList<>();
            for (int i = 0; i < mData.getProcess().size(); i++) {
                // Each step is paired with the total step count; for example, three steps give
                // (step0, 3), (step1, 3), (step2, 3).
                SimpleMultiAdapter.ExtraBean b = new SimpleMultiAdapter.ExtraBean(mData.getProcess().get(i), mData.getProcess().size());
                // Every item uses view type 0, which the map below ties to the single process-cell
                // layout.
                list.add(new SimpleMultiAdapter.MultiBean(0, b));
            }

            Map<Integer, Integer> viewTypes = new HashMap<>();
            viewTypes.put(0, R.layout.cell_complain_detail_state_process_item);

            SimpleMultiAdapter adapter = new SimpleMultiAdapter(getActivity(), list, viewTypes);
            recyclerview.setAdapter(adapter);

            // Example path: state 1 with no flag shows the button, opens the evaluation page, then
            // sets the flag. A later refresh still in state 1 only shows the button.
            int remarkState = mData.getIs_remark();
            updataUIVisible(remarkState);

            // 0、不可评价 1、可评价 2、已评价
            if (remarkState != 0) {
                // Once the complaint is evaluated, its flag is cleared so it does not linger for
                // that id.
                if (remarkState == 2) {
                    // 已评价，清除标记
                    RecorderPrefs.clearCollected(String.valueOf(mData.getId()));
                } else {
                    // 可评价：首次时自动打开评价页并记录
                    if (!RecorderPrefs.isCollected(String.valueOf(mData.getId()))) {
                        // Opens the page first and then marks the flag, both keyed by the
                        // complaint id as a string.
                        CustomerRouter.openFeedbackEvaluate(getActivity(),
                                String.valueOf(mData.getId()));
                        RecorderPrefs.markCollected(String.valueOf(mData.getId()));
                    }
                }
            }
        }
    }

    /**
     * 刷新UI
     *
     * @param remarkState 0、不可评价 1、可评价 2、已评价
     */
    private void updataUIVisible(int remarkState) {
        // The cast requires the list's parent to be a FrameLayout. The margin is reset to 0 first
        // so that only state 1 leaves extra space.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerview.getLayoutParams();
        params.bottomMargin = 0;
        if (remarkState == 0) {
            // 不可评价
            flServierEvaluation.setVisibility(View.GONE);
            tvServerEvaluation.setVisibility(View.GONE);
            tvHasServerEvaluation.setVisibility(View.GONE);
        } else if (remarkState == 1) {
            // 可评价
            flServierEvaluation.setVisibility(View.VISIBLE);
            tvHasServerEvaluation.setVisibility(View.GONE);
            tvServerEvaluation.setVisibility(View.VISIBLE);
            // Reserves 82 dp below the list while the evaluate controls are visible.
            params.bottomMargin = ScreenUtils.dp2px(82.0F);
        } else if (remarkState == 2) {
            // 已评价
            flServierEvaluation.setVisibility(View.GONE);
            // In state 2 only the already-evaluated label is shown.
            tvHasServerEvaluation.setVisibility(View.VISIBLE);
            tvServerEvaluation.setVisibility(View.GONE);
        } else {
            // Any state outside 0 to 2 hides all three views, the same as state 0.
            flServierEvaluation.setVisibility(View.GONE);
            tvServerEvaluation.setVisibility(View.GONE);
            tvHasServerEvaluation.setVisibility(View.GONE);
        }
        // Setting the params again applies the changed bottom margin.
        recyclerview.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComplainSubDetailRefreshEvent event) {
        // Replaces the held data and redraws; it runs on the main thread because update touches
        // views.
        mData = event.data;
        update();
    }
}
