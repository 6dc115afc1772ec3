/*
 * Shows a paged list of complaints. init builds a three-type adapter (header, complaint row, empty
 * placeholder) and a loading controller. doBusiness, a retry or a bus event starts a refresh that
 * resets to page 1, and scrolling to the end asks for the next page. The presenter answers through
 * mView, which fills the shared mData list and decides whether more pages remain. mIsRefresh is
 * set by each request and tells those callbacks whether to rebuild the list or append to it.
 */
package com.eltera.customer.business.complain.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.cell.EmptyCell;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.customer.business.complain.bean.ComplainListData;
import com.eltera.customer.business.complain.bean.ComplainListRefreshEvent;
import com.eltera.customer.business.complain.contract.ComplainContract;
import com.eltera.customer.business.complain.contract.ComplainPresenterImpl;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.EvaluateEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/customer/complain")
@EventBusRegistered
public class ComplainListActivity extends BaseActivity implements LoadMoreRecyclerView.LoadMoreListener {
    @BindView(R.id.recyclerView_compain)
    LoadMoreRecyclerView recyclerview;

    private ComplainPresenterImpl mComplainPresenter = new ComplainPresenterImpl();
    private SimpleMultiAdapter mAdapter;
    private List<SimpleMultiAdapter.MultiBean> mData = new ArrayList<>();
    /**
     * Advanced after each answered page, so it holds the next page to ask for; a refresh puts it
     * back to 1.
     */
    private int mCurrentPage = 1;//当前页码
    /**
     * Read by both presenter callbacks to choose between replacing the rows and appending to them,
     * so it must describe the request in flight.
     */
    private boolean mIsRefresh = true;
    private LoadingController mLoadingController;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_complain_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("租户投诉");
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(lm);
        // These keys are the types given to each MultiBean in showComplainList: 0 for the header,
        // 1 for a complaint, 2 for the empty placeholder.
        Map<Integer, Integer> layouts = new HashMap<>();
        layouts.put(0, R.layout.cell_complain_list_header);
        layouts.put(1, R.layout.cell_complain_list_item);
        layouts.put(2, R.layout.cell_complain_list_empty);
        // Starts with no items; update later hands it mData.
        mAdapter = new SimpleMultiAdapter(this, new ArrayList<>(), layouts);
        mAdapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v, int pos) {
                dealEventUM("complain_selected_record_list");
            }
        });
        recyclerview.setLoadMoreEnabled(true);

        // This bottom view is what appears once loadMoreEnd is called.
        recyclerview.setNoMoreView(LayoutInflater.from(this).inflate(R.layout.view_bottom_logo, null));

        recyclerview.setOnLoadListener(this);
        // mView is a field initializer and already exists here, so attaching it before any request
        // lets the presenter's answers reach this screen.
        mComplainPresenter.attachView(mView);

        NotTenantOrLandlordCell notTenantOrLandlordCell = new NotTenantOrLandlordCell(this);
        EmptyCell emptyCell = new EmptyCell(this);
        LoadingController.Builder builder = new LoadingController.Builder(this, recyclerview);
        // Both retry paths rerun doBusiness, which checks the network again and reloads from page
        // 1.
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
        // Customers get the general empty cell; other users get the not-tenant-or-landlord cell
        // instead.
        if (UserPrefs.isCustomer()) {
            builder.setEmptyView(emptyCell);
        } else {
            builder.setEmptyView(notTenantOrLandlordCell);
        }
        mLoadingController = builder.build();
        recyclerview.setAdapter(mAdapter);
    }

    private ComplainContract.ComplainListView mView = new ComplainContract.ComplainListView() {
        @Override
        public void showComplainList(ComplainListData data) {
            // A refresh drops all rows and re-adds the header, so the header always sits at index
            // 0.
            if (mIsRefresh) {
                LoadingDialog.hideLoading();
                mData.clear();
                SimpleMultiAdapter.MultiBean headerData = new SimpleMultiAdapter.MultiBean(0, "");
                mData.add(headerData);
            }
            // The page advances even when the returned list is empty.
            mCurrentPage++;
            List complaints = data.list;
            if (complaints != null && complaints.size() > 0) {
                for (int i = 0; i < complaints.size(); i++) {
                    mData.add(new SimpleMultiAdapter.MultiBean(1, complaints.get(i)));
                }
                update();
            } else {
                //空列表数据
                if (mIsRefresh) {
                    // The placeholder is added only on a refresh; an empty load-more page adds no
                    // row and leaves the list as it was.
                    SimpleMultiAdapter.MultiBean emptyData = new SimpleMultiAdapter.MultiBean(2, "");
                    mData.add(emptyData);
                    update();
                }
            }
            // 减去头布局后与总数比较，判断是否还有更多数据
            if (data.count != 0 && data.count != (mAdapter.getItemCount() - 1)) {
                recyclerview.loadMoreComplete();
            } else {
                recyclerview.loadMoreEnd();
            }
        }

        @Override
        public void onListFailed(String businessCode, String msg) {
            LoadingDialog.hideLoading();
            if (!mIsRefresh) {
                recyclerview.loadMoreComplete();
                return;
            }
            if (TextUtils.equals("10004001", businessCode)) {
                mLoadingController.showEmpty();
            } else {
                mLoadingController.showError();
            }
        }
    };

    /**
     * After a refresh, mData holds at least the header, so the empty branch is not reached from
     * showComplainList. The list jumps back to the top only on a refresh, so appended pages keep
     * the scroll position.
     */
    private void update() {
        if (mData != null && mData.size() > 0) {
            if (mIsRefresh) {
                recyclerview.scrollToPosition(0);
            }
            mAdapter.setItems(mData);
            mAdapter.notifyDataSetChanged();
            mLoadingController.showContent();
        } else {
            mLoadingController.showEmpty();
        }
    }

    @Override
    public void doBusiness() {
        // When offline, no request is made; the network-error view is shown instead, and its retry
        // calls this method again.
        if (!NetworkUtils.isConnected()) {
            mLoadingController.showNetworkError();
        } else {
            requestComplainList(true);
        }
    }

    /**
     * A load-more keeps mCurrentPage as showComplainList left it, which is already the next page.
     */
    private void requestComplainList(boolean isRefresh) {
        if (isRefresh) {
            LoadingDialog.showLoading(this);
            mCurrentPage = 1;
        }
        // Set before the request so that the callbacks see which kind of load they are answering.
        mIsRefresh = isRefresh;
        mComplainPresenter.loadComplainList(mCurrentPage);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Posted by MyComplainActivity after an order is created; it reloads from page 1 so the new
     * complaint shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComplainListRefreshEvent event) {
        requestComplainList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent2(EvaluateEvent event) {
        requestComplainList(true);
    }

    @Override
    public void onLoadMore() {
        requestComplainList(false);
    }
}
