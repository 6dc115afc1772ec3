/*
 * Lists the user's contracts and is reachable by the route /customer/contract/list. init sets up
 * the list, attaches mViewCall to the presenter and builds a LoadingController over the
 * RecyclerView whose two retry actions both call doBusiness. doBusiness reports a network error
 * when offline; otherwise it shows the loading dialog and asks the presenter for contracts.
 * Results come back through mViewCall, which refills mData and lets update choose between content
 * and the empty view. A ContractListRefreshEvent, such as the one posted after a work order is
 * cancelled, reloads the list without the network check.
 */
package com.eltera.customer.business.contract.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleRecyclerAdapter;
import com.eltera.customer.business.common.cell.EmptyCell;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.business.contract.presenter.ContractContracts;
import com.eltera.customer.business.contract.presenter.ContractPresenterImpl;
import com.eltera.customer.business.contract.bean.ContractListRefreshEvent;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
@Route(path = "/customer/contract/list")
public class ContractListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ContractPresenterImpl mContractPresenter;

    /**
     * Backing list reused across loads; it is cleared before each result and on error, so a new
     * result never mixes with the previous items.
     */
    private List<ContractListResp> mData = new ArrayList<>();

    private LoadingController mLoadingController;

    @Override
    public void getIntentExtras(@NonNull Bundle intent) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.contract_title));
        setToolbarTitleBgColor(R.color.windowBackground_default);
        setToolbarBgColor(R.color.windowBackground_default);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layout);

        mContractPresenter = new ContractPresenterImpl();
        mContractPresenter.attachView(mViewCall);

        // Both cells are created, but only one becomes the empty view.
        NotTenantOrLandlordCell notTenantOrLandlordCell = new NotTenantOrLandlordCell(this);
        EmptyCell emptyCell = new EmptyCell(this);
        LoadingController.Builder builder = new LoadingController.Builder(this, recyclerview);
        builder.setNetworkRetryListener(new LoadingStateView.RetryListener() {
            @Override
            public void onRetry() {
                doBusiness();
            }
        });
        builder.setErrorRetryListener(new LoadingStateView.RetryListener() {
            @Override
            public void onRetry() {
                doBusiness();
            }
        });
        // The empty view depends on the user's role: customers see the plain empty cell, other
        // users see the not-tenant-or-landlord cell.
        if (UserPrefs.isCustomer()) {
            builder.setEmptyView(emptyCell);
        } else {
            builder.setEmptyView(notTenantOrLandlordCell);
        }


        mLoadingController = builder.build();
    }


    /**
     * An empty list shows the empty view instead of an empty adapter; otherwise a new adapter
     * replaces the old one and the controller switches to content.
     */
    private void update() {
        if (mData != null && mData.size() > 0) {
            SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter<>(this, mData, R.layout.cell_contract_contract_item);
            recyclerview.setAdapter(adapter);
            mLoadingController.showContent();
        } else {
            mLoadingController.showEmpty();
        }
    }


    @Override
    public void doBusiness() {
        // Being offline is shown through the controller's network error state, whose retry calls
        // back into this method.
        if (!NetworkUtils.isNetworkAvailable()) {
            mLoadingController.showNetworkError();
        } else {
            LoadingDialog.showLoading(this);
            mContractPresenter.loadContractList();
        }
    }

    @Override
    protected void initPresenter() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractListRefreshEvent event) {
        // Reloads without showing the loading dialog or checking the network; the result still
        // arrives through mViewCall and update.
        mContractPresenter.loadContractList();
    }

    private ContractContracts.ContractListView mViewCall = new ContractContracts.ContractListView() {

        @Override
        public void showContractList(List<ContractListResp> contractListRespList) {
            LoadingDialog.hideLoading();
            mData.clear();
            mData.addAll(contractListRespList);
            update();
        }

        @Override
        public void showContractListError(String code, String message) {
            LoadingDialog.hideLoading();
            mData.clear();
            // Only the code "10004001" is treated as having no data and shows the empty view, the
            // same as an empty list; any other code shows the error view, whose retry runs
            // doBusiness again.
            if (TextUtils.equals("10004001", code)) {
                mLoadingController.showEmpty();
            } else {
                mLoadingController.showError();
            }
        }
    };
}
