/*
 * Shows one coupon type's list page by page with a UsedCouponAdapter built with a second argument
 * of 1, using a logo layout as the no-more view. The first UsedTabEvent after the view is created
 * refreshes from page 1; later events scroll back to the top. loadCoupons stores the mode in
 * refreshing and the next page in pageIndex before asking the presenter, and onCouponsLoaded or
 * onLoadError reads them to either replace the rows and update the loading view, or append and
 * update load-more. Events are received from initPresenter until onDetach.
 */
package com.eltera.customer.business.discount_coupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.a.UsedCouponAdapter;
import com.eltera.customer.business.discount_coupon.presenter.CouponContract;
import com.eltera.customer.business.discount_coupon.presenter.CouponListPresenterImpl;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponResBean;
import com.eltera.customer.business.discount_coupon.bean.LabelHolder;
import com.eltera.customer.business.discount_coupon.bean.UsedTabEvent;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DicountCouponUsedFragment extends BaseFragment<CouponListPresenterImpl> implements CouponContract.CouponListView, LoadMoreRecyclerView.LoadMoreListener {

    /**
     * Coupon type sent with every request; stays -1 when the arguments lack it.
     */
    private int couponType = -1;
    /**
     * Mode of the latest loadCoupons call; both callbacks branch on it.
     */
    private boolean refreshing = true;
    /**
     * Page count of the last non-empty response; 0 before any page arrives, so an early load-more
     * ends at once.
     */
    private int totalPages;

    public static DicountCouponUsedFragment newInstance(int type) {
        Bundle args = new Bundle();
        DicountCouponUsedFragment fragment = new DicountCouponUsedFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    private LoadingController loadingView;
    private UsedCouponAdapter adapter;
    /**
     * Next page to request, one ahead of the last page shown; reset to 1 on refresh.
     */
    private int pageIndex = 1;

    private int pendingCount = 0;

    private void release() {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.frament_discount_coupon_no_use;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            couponType = bundle.getInt("type", -1);
        }
        // The list is configured directly here: layout manager, adapter, load-more and the logo
        // shown at the end of the data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置adapter

        adapter = new UsedCouponAdapter(new ArrayList<DiscountCouponBean>(), 1);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setNoMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.view_bottom_logo, null));
        // item之间画分割线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_discount_coupon_divider);
        divider.setDrawable(dividerDrawable);
        mRecyclerView.addItemDecoration(divider);
        // 设置加载监听器
        mRecyclerView.setOnLoadListener(this);

        // Both retry buttons refresh from page 1.
        loadingView = new LoadingController.Builder(getActivity(), mRecyclerView)
                .setEmptyMessage("暂无优惠券")
                .setErrorMessage("未知错误")
                .setNetworkRetry("网络异常,请重试", new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        loadCoupons(true);
                    }
                }).setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        loadCoupons(true);
                    }
                }).build();
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
        // Registered here and unregistered in onDetach; UsedTabEvent starts the first load.
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty because loading waits for UsedTabEvent.
     */
    @Override
    protected void doBusiness() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadMore() {
        loadCoupons(false);
    }

    @Override
    public void onCouponsLoaded(DiscountCouponResBean response) {
        // Only a refresh opened the loading dialog, so only a refresh closes it.
        if (refreshing) {
            LoadingDialog.hideLoading();
        }
        boolean shouldShowEmpty = false;

        if (response != null) {
            if (response.list != null && response.list.size() > 0) {
                totalPages = response.pages;
                // Content is shown for appended pages as well as for a refresh.
                loadingView.showContent();
                List<DiscountCouponBean> beans = response.list;
                pageIndex++;
                if (refreshing) {
                    // A refresh replaces the rows and broadcasts desc_url in a LabelHolder; a
                    // later page is appended.
                    adapter.setData(beans);
                    EventBus.getDefault().post(new LabelHolder(response.desc_url));
                } else {
                    adapter.addData(beans);
                }
                adapter.notifyDataSetChanged();
                // Example: count 25 with pages of 10, 10 and 5 reaches 25 rows and ends load-more;
                // at 20 of 25 the current load is only completed.
                if (response.count == adapter.getItemCount() && response.count > 0) {
                    mRecyclerView.loadMoreEnd();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            } else {
                // A null or empty page shows the empty state on a refresh and ends load-more when
                // appending. pageIndex stays put.
                shouldShowEmpty = true;
            }
        } else {
            shouldShowEmpty = true;
        }

        if (shouldShowEmpty) {
            if (refreshing) {
                loadingView.showEmpty();
            } else {
                mRecyclerView.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadError(HttpError error) {
        LoadingDialog.hideLoading();
        // A failed refresh shows the error view with its retry buttons; a failed append keeps the
        // rows and completes load-more.
        if (refreshing) {
            loadingView.showError();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * A refresh shows the loading dialog and requests page 1; otherwise pageIndex is requested
     * unless it has passed totalPages, e.g. after 3 of 3 pages pageIndex 4 steps back to 3 and
     * load-more ends with no request.
     */
    private void loadCoupons(boolean refresh) {
        if (getActivity() == null) {
            return;
        }
        if (refresh) {
            LoadingDialog.showLoading(getActivity());
            pageIndex = 1;
            refreshing = refresh;
            mPresenter.loadCoupons(couponType, pageIndex);
        } else {
            refreshing = refresh;
            //已经是最后一页
            if (pageIndex > totalPages) {
                pageIndex--;
                mRecyclerView.loadMoreEnd();
            } else {
                mPresenter.loadCoupons(couponType, pageIndex);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UsedTabEvent event) {
        // The first event after the view is created loads page 1; later ones scroll to the first
        // row.
        if (!loaded) {
            loadCoupons(true);
            loaded = true;
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Whether the current view has started its first load; cleared in onDestroyView.
     */
    private boolean loaded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts empty, so the next tab event loads it again.
        loaded = false;
    }
}
