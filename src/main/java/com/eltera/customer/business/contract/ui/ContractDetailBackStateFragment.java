/*
 * Lists the processing steps of a move-out work order in a vertical RecyclerView. The steps come
 * from mData, which starts as an empty placeholder in init and is replaced by each
 * ContractBackSubDetailRefreshEvent. Both doBusiness and the event handler call update(), which
 * builds a new SimpleRecyclerAdapter over getProcess() with a fixed cell layout.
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
import com.eltera.customer.business.contract.bean.ContractBackSubDetailRefreshEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class ContractDetailBackStateFragment extends BaseFragment {

    private CEBWorkOrderDetailResp mData;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public static ContractDetailBackStateFragment newInstance() {
        ContractDetailBackStateFragment fragment = new ContractDetailBackStateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_detail_state_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The placeholder keeps mData non-null; update() still skips it when it has no step list.
        if (mData == null) {
            mData = new CEBWorkOrderDetailResp();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void doBusiness() {
        update();
    }

    private void update() {
        // When the data or its step list is null, the previous adapter, if any, stays in place.
        if(mData != null && mData.getProcess() != null){
            // A new adapter is built on each call rather than changing the old adapter's list.
            SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter<>(
                    getActivity(),
                    mData.getProcess(),
                    R.layout.cell_contract_detail_state_item);
            recyclerview.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractBackSubDetailRefreshEvent event){
        // Null event data makes update() do nothing, so the last list shown remains.
        mData = event.data;
        update();
    }
}
