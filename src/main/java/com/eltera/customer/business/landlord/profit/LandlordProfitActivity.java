/*
 * Screen that lists the landlord's payment plans, one card per contract. init sets up the
 * RecyclerView and wraps it in a LoadingController. doBusiness shows the loading state and asks
 * the presenter to fetch. The presenter answers through showList or showError, which switch the
 * controller to content, empty, network-error or error. Both retry listeners call doBusiness
 * again, so a retry repeats the whole load.
 */
package com.eltera.customer.business.landlord.profit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.landlord.profit.bean.LandlordProfitBean;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

/**
 * 我的房东-收益
 * {@link LandlordProfitContract.LandlordProfitView}
 * {@link LandlordProfitContract.LandlordProfitPresenter}
 * {@link LandlordProfitPresenterImpl}
 */
@Route(path = "/customer/landlord/profit")
public class LandlordProfitActivity extends BaseActivity<LandlordProfitPresenterImpl> implements LandlordProfitContract.LandlordProfitView {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private LoadingController statusLayout;

    /**
     * No extras are read; the screen needs no input to load.
     */
    @Override
    public void getIntentExtras(@NonNull Bundle args) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_landlord_profit;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.me_landlord_profit));
        // The layout manager is set up front so the adapter handed over in showList can lay out
        // rows at once.
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // The controller swaps mRecyclerView for loading, empty and error views; doBusiness calls
        // showLoading on it, so it has to be built before any load starts.
        statusLayout = new LoadingController.Builder(this, mRecyclerView)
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
        // Attaching gives the presenter a view to return to, so its callbacks can reach showList
        // and showError.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        statusLayout.showLoading();
        mPresenter.loadData();
    }

    @Override
    public void showList(List<LandlordProfitBean> list) {
        // showContent runs first and showEmpty then overrides it, so a null or empty list ends on
        // the empty view with the no_data message.
        statusLayout.showContent();
        if (list == null || list.isEmpty()) {
            statusLayout.showEmpty();
        } else {
            // Each successful load sets a new adapter, replacing earlier rows rather than
            // appending to them.
            mRecyclerView.setAdapter(new LandlordProfitAdapter(list));
        }
    }

    @Override
    public void showError(HttpError error) {
        // 显示网络异常/错误
        if (error.isNetworkError()) {
            // Network failures get their own view; every other HttpError falls to the generic
            // error view. Both retry through doBusiness.
            statusLayout.showNetworkError();
        } else {
            statusLayout.showError();
        }
    }
}
