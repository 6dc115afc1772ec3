/*
 * Shows the progress steps of a work order as a vertical list. init only sets up the layout
 * manager; the list is filled when a ContractCESubDetailRefreshEvent arrives on the main thread,
 * which stores the event's data and rebuilds the adapter from its process list. The same event
 * also drives ContractDetailCEDetailFragment, so one post updates both.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleRecyclerAdapter;
import com.eltera.customer.business.contract.bean.CEBWorkOrderDetailResp;
import com.eltera.customer.business.contract.bean.ContractCESubDetailRefreshEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ContractDetailCEStateFragment extends BaseFragment {

    private CEBWorkOrderDetailResp mData;

    public static ContractDetailCEStateFragment newInstance() {
        ContractDetailCEStateFragment fragment = new ContractDetailCEStateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_detail_state_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

        // Gives mData a value before any event arrives; update still checks for null because an
        // event can carry null data.
        if (mData == null) {
            mData = new CEBWorkOrderDetailResp();
        }

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layout);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {

    }


    /**
     * A null response or null process list returns early and leaves the current adapter in place,
     * so the steps already shown stay visible.
     */
    private void update() {
        if (mData == null || mData.getProcess() == null) {
            return;
        }
        // A new adapter is built on every event instead of updating the old one, with each process
        // entry rendered through the state item cell layout.
        SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter<>(getActivity(), mData.getProcess(), R.layout.cell_contract_detail_state_item);
        recyclerview.setAdapter(adapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractCESubDetailRefreshEvent event) {
        mData = event.data;
        update();
    }
}
