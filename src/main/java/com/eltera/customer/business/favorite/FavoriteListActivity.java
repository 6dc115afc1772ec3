/*
 * Shows the user's favorite rooms as a list that loads more pages as it is scrolled, with an edit
 * mode for deleting several at once. onStart reloads from page 1, onLoadMore fetches currentPage,
 * and showRoomList uses the refreshing flag to either replace the adapter data or append to it.
 * The toolbar edit item switches between 编辑 and 取消, shows the bottom CollectionPopupWindow and
 * puts the adapter into edit mode. Deleting sends the selected ids to the presenter, and a
 * successful reply reloads from page 1. hasData decides whether the edit item is visible.
 */
package com.eltera.customer.business.favorite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.favorite.bean.FavoriteRoomList;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ListUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 收藏夹Activity
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/customer/favorite")
public class FavoriteListActivity extends BaseActivity<RoomListPresenterImpl> implements FavoriteContract.RoomListView, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private MenuItem editItem;
    private LoadingController stateLayout;
    /**
     * Next page to request, 1-based; showRoomList sets it from the reply, and loadPage resets it
     * to 1 on a refresh.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    /**
     * True for a reload from the first page, false for a load-more; showRoomList and showError
     * branch on it to replace or append, and to show a full-screen state or only a toast.
     */
    private boolean refreshing = true;
    /**
     * Read by onCreateOptionsMenu to show or hide the edit item; each change to it is followed by
     * invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean hasData = false;
    private FavoriteListAdapter adapter;
    private CollectionPopupWindow popupWindow;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_favorite_list;
    }

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    protected void initPresenter() {
        setPageTitle("收藏");
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);
        mPresenter.attachView(this);

        // Created once and reused each time edit mode is entered.
        popupWindow = new CollectionPopupWindow(this);
        popupWindow.setSelectAllListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.toggleSelectAll();
                dealEventUM("favorite_list_selected_all");
            }
        });
        popupWindow.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealEventUM("favorite_list_selected_delete");
                // An empty selection only shows a toast and leaves edit mode and the popup open.
                if (adapter.getSelectedIds().size() > 0) {
                    editItem.setTitle("编辑");
                    List<String> ids = adapter.getSelectedIds();
                    if (ids != null && ids.size() > 0) {
                        mPresenter.removeFavorites(ids);
                        // The loading dialog stays up until onFavoriteChanged or showFavoriteError
                        // hides it.
                        LoadingDialog.showLoading(FavoriteListActivity.this);
                    }
                    // 退出编辑模式。
                    adapter.setEditMode(false, false);
                    // Clearing the selection is harmless for the request, because getSelectedIds
                    // handed out a new list rather than a view of the maps.
                    adapter.deselectAll();
                    popupWindow.dismiss();
                } else {
                    ToastUtils.showToast("未选中房源", Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
                }
            }
        });
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FavoriteListAdapter(new ArrayList<RoomBean>());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setNoMoreView(LayoutInflater.from(this).inflate(R.layout.view_bottom_logo, null));
        mRecyclerView.setOnLoadListener(this);

        adapter.setOnItemClickListener(new FavoriteListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RoomBean roomBean) {
                dealEventUM("favorite_list_seleted_item");
                if (roomBean != null) {
                    CustomerRouter.openRoomDetail(FavoriteListActivity.this, roomBean.id, roomBean.rent_type);
                }
            }
        });
        // The retry actions of the network and generic error states both rerun loadPage with the
        // current refreshing value.
        stateLayout = new LoadingController.Builder(this, mRecyclerView)
                .setEmptyMessage("您还没有任何收藏记录")
                .setErrorMessage("未知错误")
                .setNetworkRetry("网络异常,请重试", new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        loadPage();
                    }
                })
                .setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        loadPage();
                    }
                })
                .build();

    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible it reloads from the first page, replacing
        // whatever the list held.
        refreshing = true;
        loadPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collection_edit, menu);
        editItem = menu.findItem(R.id.action_edit);
        // editItem is kept so the delete handler and this menu handler can retitle it; it is
        // visible only after a page with rooms has arrived.
        editItem.setVisible(hasData);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // The item title doubles as the edit-mode state: 编辑 means not editing, 取消 means
                // editing.
                String title = item.getTitle().toString();
                if (title.equals("编辑")) {
                    dealEventUM("favorite_list_seleted_edit");
                    // Edit mode is entered only when the adapter has rows; otherwise the title
                    // stays 编辑.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        editItem.setTitle("取消");
                        popupWindow.showAtLocation((View) findViewById(R.id.colletion_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        adapter.setEditMode(true, false);
                    }
                } else if (title.equals("取消")) {
                    editItem.setTitle("编辑");
                    adapter.setEditMode(false, false);
                    if (popupWindow.isShowing()) popupWindow.dismiss();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRoomList(FavoriteRoomList favoriteListInfo) {
        List<RoomBean> roomBeanList = favoriteListInfo.data;
        ListUtils.ensureNotNull(roomBeanList);
        if (favoriteListInfo != null) {
            // Example: a reply with current_page 2 sets currentPage to 3, the page the next
            // load-more asks for.
            currentPage = favoriteListInfo.current_page + 1;
        }
        if (refreshing) {
            // On a refresh, total 0 switches to the empty state; otherwise the new rows replace
            // the old ones and the list scrolls to the top.
            if (favoriteListInfo == null || favoriteListInfo.total == 0) {
                showEmpty();
            } else {
                hasData = true;
                invalidateOptionsMenu();
                stateLayout.showContent();
                mRecyclerView.scrollToPosition(0);
                adapter.setData(roomBeanList);
                adapter.notifyDataSetChanged();
            }
        } else {
            // On a load-more, total 0 ends paging with the no-more footer.
            if (favoriteListInfo == null || favoriteListInfo.total == 0) {
                mRecyclerView.showNoMore();
            } else {
                adapter.addData(roomBeanList);
                if (!roomBeanList.isEmpty()) {
                    // The start passed to notifyItemRangeInserted counts the header views before the
                    // items.
                    adapter.notifyItemRangeInserted(mRecyclerView.getHeadersCount() + adapter.getItemCount() - roomBeanList.size(), roomBeanList.size());
                }
            }
        }

        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            // Load-more stays on only while fewer rows are shown than total and total is at least
            // one page: total 40 with 15 rows shown keeps it on, while total 12 shows the no-more
            // footer at once.
            if (favoriteListInfo.total != adapter.getItemCount() && favoriteListInfo.total >= pageSize) {
                mRecyclerView.loadMoreComplete();
            } else {
                mRecyclerView.showNoMore();
            }
        }

    }

    private void showEmpty() {
        stateLayout.showEmpty();
        hasData = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showError(HttpError error) {
        // A failed refresh replaces the list with a network or generic error view and hides the
        // edit item; a failed load-more only ends the footer's loading state and shows the error
        // text.
        if (refreshing) {
            if (error.isNetworkError()) {
                stateLayout.showNetworkError();
            } else {
                stateLayout.showError();
            }
            hasData = false;
            invalidateOptionsMenu();
        } else {
            mRecyclerView.loadMoreComplete();
            ToastUtils.showToast(error.description);
        }
    }

    @Override
    public void onFavoriteChanged(String response) {
        LoadingDialog.hideLoading();
        // Only the reply false, in any letter case, counts as failure; any other reply leaves edit
        // mode and reloads from page 1.
        if (response.equalsIgnoreCase("false")) {
            ToastUtils.showToast("未知错误");
        } else {
            adapter.exitEditMode();
            refreshing = true;
            currentPage = 1;
            loadPage();
        }

    }

    @Override
    public void showFavoriteError(HttpError error) {
        LoadingDialog.hideLoading();
        ToastUtils.showToast(error.description);
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        loadPage();
    }

    private void loadPage() {
        // A refresh shows the full-screen loading state and restarts at page 1, while a load-more
        // keeps the list on screen.
        if (refreshing) {
            stateLayout.showLoading();
            currentPage = 1;
        }
        mPresenter.loadRoomList(currentPage, pageSize);
    }
}
