/*
 * Shows the landlord's signed contracts in a list that has loading, content, empty, error and
 * network-error states. init sets the title and layout manager and wraps the list in a
 * LoadingController whose retry actions both re-run doBusiness. doBusiness shows loading and asks
 * the presenter to load. The presenter answers through showContracts or showError, which pick the
 * visible state and, when contracts exist, install a new adapter.
 */
package com.eltera.customer.business.landlord.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.landlord.contract.bean.LandlordContractBean;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

/**
 * 房东签约合同列表
 */
@Route(path = "/customer/landlord/contract/list")
public class LandlordContractActivity extends BaseActivity<LandlordContractPresenterImpl>
        implements LandlordContractContract.LandlordContractView {

    /**
     * Assigned by the view binding class when the activity's views are bound; it is cleared again
     * on unbind.
     */
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private LoadingController stateLayout;

    /**
     * The page takes no intent extras.
     */
    @Override
    public void getIntentExtras(@NonNull Bundle extra) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_landlord_contract;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.landlord_contract));
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // Network and non-network failures each get a retry action, and both repeat the full load
        // through doBusiness.
        stateLayout = new LoadingController.Builder(this, mRecyclerView)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                })
                .setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                })
                .setEmptyMessage(getString(R.string.no_data))
                .build();
    }

    @Override
    protected void initPresenter() {
        // Attaching here lets the presenter's getView return this activity until it is detached.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        stateLayout.showLoading();
        mPresenter.loadData();
    }

    @Override
    public void showContracts(List<LandlordContractBean> contracts) {
        // Content is shown first. A null or empty list then switches the state to empty and leaves
        // the current adapter in place.
        stateLayout.showContent();
        if (contracts == null || contracts.isEmpty()) {
            stateLayout.showEmpty();
            return;
        }

        // Each successful load builds a new adapter, replacing the one from any earlier load or
        // retry.
        LandlordContractAdapter adapter = new LandlordContractAdapter(contracts);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(HttpError error) {
        // Network errors get their own state. Every other HttpError shows the generic error state.
        if (error.isNetworkError()) {
            stateLayout.showNetworkError();
        } else {
            stateLayout.showError();
        }
    }
}
