/*
 * Shows repair records as a paged list. init sets up the load-more RecyclerView, a multi-type
 * adapter over mData and a loading controller, and attaches the anonymous mView to the presenter.
 * doBusiness, the retry buttons and load-more all end in requestData, which asks the presenter for
 * page mPage. Results come back through mView: showList rebuilds or extends mData, and
 * showListError picks an empty state, a toast or a full-screen error. A RepairListRefreshEvent
 * from the event bus reloads page one.
 */
package com.eltera.customer.business.repair.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.common.adapter.SimpleMultiAdapter;
import com.eltera.customer.business.common.cell.EmptyCell;
import com.eltera.customer.business.common.cell.NotTenantOrLandlordCell;
import com.eltera.customer.business.common.listener.ViewClickListener;
import com.eltera.customer.business.repair.bean.RepairListRefreshEvent;
import com.eltera.customer.business.repair.bean.RepairListResp;
import com.eltera.customer.business.repair.mvp.RepairContract;
import com.eltera.customer.business.repair.mvp.RepairPresenterImpl;
import com.eltera.customer.business.util.NavigationHelper;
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

@EventBusRegistered
@Route(path = "/customer/repair/list")
public class RepairListActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    LoadMoreRecyclerView recyclerview;

    /**
     * Page number of the request in flight, starting at 1. showList and showListError read it to
     * decide between replacing and appending, so it must be set before requestData runs.
     */
    private int mPage = 1;

    private RepairPresenterImpl mRepairPresenter = new RepairPresenterImpl();

    private LoadingController mLoadingController;

    /**
     * Backing list shared with mAdapter. Each entry's type number picks a layout from the map
     * built in init.
     */
    private List<SimpleMultiAdapter.MultiBean> mData = new ArrayList<>();

    SimpleMultiAdapter mAdapter;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_repair_list;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("在线报修");
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setOnLoadListener(mLoadListener);

        // These keys must match the type numbers showList uses: 0 is the header, 1 a repair item,
        // 2 the empty message.
        Map<Integer, Integer> layoutByViewType = new HashMap<>();
        layoutByViewType.put(0, R.layout.cell_repair_list_header);
        layoutByViewType.put(1, R.layout.cell_repair_list_item);
        layoutByViewType.put(2, R.layout.cell_repair_list_empty);
        mAdapter = new SimpleMultiAdapter(this, mData, layoutByViewType);
        mAdapter.setOnItemClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // An item click only passes the key repair_selected_list to dealEventUM; nothing
                // else happens on click.
                dealEventUM("repair_selected_list");
            }
        });
        recyclerview.setAdapter(mAdapter);

        // mView is a field initialised when the activity is constructed, so it is already non-null
        // here. The presenter reports every result back through it.
        mRepairPresenter.attachView(mView);
        NotTenantOrLandlordCell notTenantOrLandlordCell = new NotTenantOrLandlordCell(this);
        EmptyCell emptyView = new EmptyCell(this);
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
        // Customers get the ordinary empty cell when the controller shows its empty state;
        // everyone else gets NotTenantOrLandlordCell.
        if (UserPrefs.isCustomer()) {
            builder.setEmptyView(emptyView);
        } else {
            builder.setEmptyView(notTenantOrLandlordCell);
        }
        mLoadingController = builder.build();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // Resetting to page one makes showList clear mData, so a retry or reload replaces the list
        // instead of appending to it.
        mPage = 1;
        requestData();
    }

    public void requestData() {
        // Only page one shows the blocking loading dialog. Both result callbacks hide it whatever
        // page was loaded.
        if (mPage == 1) {
            LoadingDialog.showLoading(this);
        }
        mRepairPresenter.loadRepairList(mPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.menu_repair_list, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // This item opens tenant service and passes its key to dealEventUM. Every item, this
            // one included, is then still passed on to super.
            case R.id.repair_list_action_settings:
                NavigationHelper.openTenantService(this);
                dealEventUM("repair_customer_service");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private LoadMoreRecyclerView.LoadMoreListener mLoadListener = new LoadMoreRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // mPage is raised before the request. If that page fails, showListError lowers it
            // again, so the next load-more asks for the same page.
            mPage++;
            requestData();
        }
    };

    private RepairContract.RepairListView mView = new RepairContract.RepairListView() {
        @Override
        public void showList(RepairListResp bean) {
            LoadingDialog.hideLoading();
            List data = null;

            if (bean != null && bean.getList() != null) {
                data = bean.getList();

            }
            // On page one the list is rebuilt with the header entry first. An empty-message entry
            // follows only when the response has no items, so a null bean or an empty list leaves
            // [header, empty message].
            if (mPage == 1) {
                mData.clear();
                mData.add(new SimpleMultiAdapter.MultiBean<>(0, ""));
                if (data == null || data.size() == 0) {
                    SimpleMultiAdapter.MultiBean<String> emptyMultiBean = new SimpleMultiAdapter.MultiBean<>(2, "暂无维修记录");
                    mData.add(emptyMultiBean);
                }

            }
            // Items are appended after what mData already holds. For example, page 2 with 10 items
            // adds 10 type-1 entries below page 1's entries.
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    mData.add(new SimpleMultiAdapter.MultiBean<>(1, data.get(i)));
                }
            }
            // getPages is compared as the total page count. With 3 pages, page 3 ends load-more,
            // and so does any page when pages is 0. A null bean goes to loadMoreComplete, which
            // leaves load-more available.
            if (bean != null && bean.getPages() <= mPage) {
                recyclerview.loadMoreEnd();
            } else {
                recyclerview.loadMoreComplete();
            }
            // After a page-one response mData holds at least the header, so the content view
            // replaces any loading, empty or error state.
            if (mData != null && mData.size() > 0) {
                mLoadingController.showContent();
            }
            mAdapter.notifyDataSetChanged();

        }

        @Override
        public void showListError(String errorCode, String errorMsg) {
            LoadingDialog.hideLoading();
            // This error code shows the controller's empty view, chosen in init, instead of an
            // error screen.
            if (TextUtils.equals(errorCode, "10004001")) {
                mLoadingController.showEmpty();
            } else {
                // When rows are already on screen, the failure only shows a toast and the list
                // stays. mPage is lowered so that the next load-more asks again for the page that
                // just failed.
                if (mData != null && mData.size() != 0) {
                    ToastUtils.show(errorMsg);
                    recyclerview.loadMoreComplete();
                    mPage--;
                } else {
                    // With nothing on screen, the full-screen state depends on connectivity. Both
                    // states' retry buttons call doBusiness, which starts again at page one.
                    if (NetworkUtils.isConnected()) {
                        mLoadingController.showError();
                    } else {
                        mLoadingController.showNetworkError();
                    }
                }
            }
        }
    };

    /**
     * Handled on the main thread. It reloads page one without the loading dialog, and showList
     * then clears and rebuilds mData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairListRefreshEvent event) {
        mPage = 1;
        mRepairPresenter.loadRepairList(mPage);
    }

}
