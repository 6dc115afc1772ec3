/*
 * Shows the user's cleaning records as a paged list with load-more. init sets up the RecyclerView
 * and a SimpleMultiAdapter whose view types 1, 0 and 2 map to a header, a record and an
 * empty-placeholder layout. It also attaches mView to the presenter and builds a LoadingController
 * whose empty view depends on the user's role. doBusiness and the refresh event reset mPage to 1
 * before loading, while load-more raises it. The presenter answers through onListLoaded or
 * onListError, which rebuild or extend mData and switch the loading state. Those callbacks use
 * mAdapter and mLoadingController, so init must run before any request completes.
 */
package com.eltera.customer.business.cleaning.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.cleaning.bean.CleaningListRefreshEvent;
import com.eltera.customer.business.cleaning.bean.CleaningListResp;
import com.eltera.customer.business.cleaning.contract.CleaningContract;
import com.eltera.customer.business.cleaning.contract.CleaningPresenter;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.cell.EmptyCell;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保洁列表
 *
 */
@EventBusRegistered
@Route(path = "/customer/cleaning/list")
public class CleaningListActivity extends BaseActivity {
    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    //<editor-fold desc="成员变量">
    @BindView(R.id.recyclerview)
    LoadMoreRecyclerView recyclerview;

    /**
     * 1-based number of the page most recently requested. It is reset to 1 by doBusiness and
     * onEvent, raised by load-more, and lowered again when a later page fails so that the next
     * load-more asks for the same page.
     */
    private int mPage = 1;
    private CleaningPresenter mCleaningPresenter = new CleaningPresenter();
    private SimpleMultiAdapter mAdapter;
    /**
     * The adapter keeps this same list object, so rows added or cleared here appear after
     * notifyDataSetChanged. Each bean's type selects its layout.
     */
    private List<SimpleMultiAdapter.MultiBean> mData = new ArrayList<>(); //列表数据
    private LoadingController mLoadingController;

    /**
     * Advances the page before requesting, so onListLoaded sees mPage > 1 and appends instead of
     * replacing.
     */
    private LoadMoreRecyclerView.LoadMoreListener mLoadListener = new LoadMoreRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPage++;
            requestData();
        }
    };

    /**
     * view接口
     */
    private CleaningContract.ListView mView = new CleaningContract.ListView() {
        @Override
        public void onListLoaded(CleaningListResp result) {
            // Closes the dialog that requestData opens for page 1; for later pages no dialog was
            // opened.
            LoadingDialog.hideLoading();
            List list = null;
            if (result != null && result.getList() != null) {
                list = result.getList();
            }

            // A first page replaces everything with a header row (type 1, empty data). If there
            // are no records it adds one placeholder row (type 2), so an empty first page shows
            // exactly 2 rows.
            if (mPage == 1) {
                mData.clear();
                //列表头部
                mData.add(new SimpleMultiAdapter.MultiBean<>(1, ""));

                if (list == null || list.size() == 0) {
                    SimpleMultiAdapter.MultiBean empty = new SimpleMultiAdapter.MultiBean<>(2, "暂无保洁记录");
                    mData.add(empty);
                }
            }


            // Records use type 0; the type numbers must match the keys of layoutByViewType in init.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    mData.add(new SimpleMultiAdapter.MultiBean<>(0, list.get(i)));
                }
            }

            //是否能够继续加载
            if (result != null && result.getPages() <= mPage) {
                // Ends load-more once the server's page count is reached, e.g. getPages() 3 with
                // mPage 3. A null result falls through to loadMoreComplete, so scrolling can still
                // trigger another request.
                recyclerview.loadMoreEnd();
            } else {
                recyclerview.loadMoreComplete();
            }
            // After any first page mData holds at least the header row, so the content view
            // replaces a loading, empty or error state.
            if (mData != null && mData.size() > 0) {
                mLoadingController.showContent();
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onListError(String code, String msg) {
            LoadingDialog.hideLoading();
            // This one error code shows the role-dependent empty view regardless of existing rows.
            if (TextUtils.equals("10004001", code)) {
                mLoadingController.showEmpty();
            } else if (mData == null || mData.size() == 0) {
                if (NetworkUtils.isConnected()){
                    mLoadingController.showError();
                }else {
                    mLoadingController.showNetworkError();
                }
            } else {
                // With rows already shown, the failure only toasts and rolls back the page, e.g.
                // page 3 fails, so mPage returns to 2 and the next load-more requests 3 again.
                ToastUtils.show(msg);
                recyclerview.loadMoreComplete();
                mPage--;
            }
        }
    };
    //</editor-fold>

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_cleaning_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.me_tenant_cleaning));
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Load-more triggers from the list go to mLoadListener.
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setOnLoadListener(mLoadListener);

        //声明
        Map<Integer, Integer> layoutByViewType = new HashMap();
        // These keys must match the type numbers written into MultiBean rows in onListLoaded. A
        // type with no entry gets a blank View from the adapter.
        layoutByViewType.put(1, R.layout.cell_cleaning_list_local);
        layoutByViewType.put(0, R.layout.cell_cleaning_list_item);
        layoutByViewType.put(2, R.layout.cell_list_item_empty);

        //实例化
        mAdapter = new SimpleMultiAdapter(this, mData, layoutByViewType);
        // A row tap only reports the "clean_selected_list" event through dealEventUM; no screen is
        // opened.
        mAdapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                dealEventUM("clean_selected_list");
            }
        });
        recyclerview.setAdapter(mAdapter);

        // From here on, presenter results arrive in onListLoaded and onListError.
        mCleaningPresenter.attachView(mView);

        NotTenantOrLandlordCell notTenantOrLandlordCell = new NotTenantOrLandlordCell(this);
        EmptyCell emptyCell = new EmptyCell(this);
        LoadingController.Builder builder = new LoadingController.Builder(this, recyclerview);
        // Both retry buttons restart from page 1 through doBusiness.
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

        // Customers see EmptyCell when the list is empty; other users see NotTenantOrLandlordCell.
        if (UserPrefs.isCustomer()) {
            builder.setEmptyView(emptyCell);
        } else {
            builder.setEmptyView(notTenantOrLandlordCell);
        }
        mLoadingController = builder.build();
    }

    @Override
    public void doBusiness() {
        mPage = 1;
        requestData();
    }

    public void requestData() {
        // Only the first page shows the blocking dialog; later pages rely on the list's load-more
        // footer.
        if (mPage == 1) {
            LoadingDialog.showLoading(CleaningListActivity.this);
        }
        mCleaningPresenter.loadList(mPage);
    }

    @Override
    protected void initPresenter() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CleaningListRefreshEvent event) {
        // A refresh event reloads page 1 without showing the loading dialog.
        mPage = 1;
        mCleaningPresenter.loadList(mPage);
    }
}
