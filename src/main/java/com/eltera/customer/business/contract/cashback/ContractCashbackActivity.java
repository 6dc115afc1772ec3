/*
 * Rent cashback screen that loads a contract's remittance list through its presenter and shows it
 * in a recycler view. init builds the loading-state controller, doBusiness shows the loading state
 * and asks the presenter for data, and the presenter reports back through showCashbackList or
 * showError. Both retry listeners call doBusiness again, so a retry repeats the whole load.
 * contractId must already be injected from the "contract_id" route extra before doBusiness runs.
 */
package com.eltera.customer.business.contract.cashback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

/**
 * 功能：合同管理-租金返现页面
 */
@Route(path = "/customer/contract/cashback")
public class ContractCashbackActivity extends BaseActivity<ContractCashbackPresenterImpl>
        implements ContractCashbackContract.ContractCashbackView {

    /**
     * Filled by the route injector from the "contract_id" extra, not by getIntentExtras, which is
     * left empty.
     */
    @Autowired(name = "contract_id")
    String contractId;

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    /**
     * Set in init, so doBusiness, showCashbackList and showError must run only after init.
     */
    private LoadingController pageStateHelper;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_contract_cashback;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.contract_cashback));
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // The controller wraps the recycler view and switches it among loading, content, empty and
        // error states.
        pageStateHelper = new LoadingController.Builder(this, mRecyclerView)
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
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // The loading state stays up until the presenter calls showCashbackList or showError.
        pageStateHelper.showLoading();
        mPresenter.loadCashbacks(contractId);
    }

    @Override
    public void showCashbackList(ContractCashbackBean bean) {
        // Content is shown first, then swapped for the empty state when a null bean, null list or
        // empty list arrives.
        pageStateHelper.showContent();
        if (bean == null || bean.remits == null || bean.remits.isEmpty()) {
            pageStateHelper.showEmpty();
            return;
        }
        // A new adapter is built on each successful load, so the whole list is rebound.
        ContractCashbackAdapter adapter = new ContractCashbackAdapter(bean.remits);
        mRecyclerView.setAdapter(adapter);
        // The header count check keeps a retry or reload from stacking a second header above the
        // list.
        if (mRecyclerView.getHeadersCount() <= 0) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.header_contract_cashback, mRecyclerView, false);
            mRecyclerView.addHeaderView(headerView);
            TextView tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
            TextView tvContractNumber = (TextView) headerView.findViewById(R.id.tv_contract_number);
            tvAddress.setText(bean.address);
            // The number goes through a format string resource, e.g. a number "A001" is inserted
            // where the string has its placeholder.
            tvContractNumber.setText(String.format(getString(R.string.bill_rent_contract_number), bean.number));
        }
    }

    /**
     * Network failures get a separate state from other HTTP errors, each wired to the same retry.
     */
    @Override
    public void showError(HttpError error) {
        if (error.isNetworkError()) {
            pageStateHelper.showNetworkError();
        } else {
            pageStateHelper.showError();
        }
    }
}
