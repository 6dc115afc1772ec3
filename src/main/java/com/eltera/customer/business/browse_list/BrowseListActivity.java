/*
 * Lists rooms the user has browsed, reached through the /customer/browse route or createIntent.
 * doBusiness shows loading and asks the presenter for the rooms. The presenter answers with
 * showRooms or showError, and tapping a row opens that room's detail page.
 */
package com.eltera.customer.business.browse_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/customer/browse")
public class BrowseListActivity extends BaseActivity<BrowseListPresenterImpl> implements BrowseListAdapter.OnRoomClickListener, BrowseListContract.BrowseListView {

  private LoadingController loadingController;
  private BrowseListAdapter adapter;
  @BindView(R.id.recyclerView)
  LoadMoreRecyclerView mRecyclerView;

  public static Intent createIntent(Context context) {
    return new Intent(context, BrowseListActivity.class);
  }

  @Override
  public void getIntentExtras(@NonNull Bundle bundle) {

  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_browse_list;
  }

  @Override
  public void init(@Nullable Bundle savedInstanceState) {
    setPageTitle(getString(R.string.browse_list));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Built with the single-argument constructor, so the adapter stays in mode 0, with no
    // checkboxes or selection.
    adapter = new BrowseListAdapter(new ArrayList<>());
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    // Only an empty message is configured; no retry listeners are set on this controller.
    loadingController = new LoadingController.Builder(this, mRecyclerView)
        .setEmptyMessage(getString(R.string.browse_list_empty))
        .build();
  }

  @Override
  protected void initPresenter() {
    mPresenter.attachView(this);
  }

  @Override
  public void doBusiness() {
    loadingController.showLoading();
    mPresenter.loadRooms();
  }

  @Override
  public void showRooms(List<RoomBean> data) {
    // A null or empty list shows the empty message. Otherwise the list replaces the adapter's
    // data.
    if (data != null && data.size() > 0) {
      loadingController.showContent();
      adapter.setData(data);
      adapter.notifyDataSetChanged();
    } else {
      loadingController.showEmpty();
    }
  }

  @Override
  public void showError(HttpError error) {
    // A failure leaves the list visible as it was and reports the error in a toast instead of an
    // error state.
    loadingController.showContent();
    ToastUtils.show(getString(R.string.browse_list_fail));
  }

  @Override
  public void onRoomClick(RoomBean item) {
    // 到房间详情
    CustomerRouter.openRoomDetail(this, item.id, item.rent_type);
  }
}
