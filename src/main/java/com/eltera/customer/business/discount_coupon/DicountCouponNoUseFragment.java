/*
 * Shows the usable coupons of one type, page by page through the presenter, and returns the chosen
 * coupon detail ids to the host activity. init reads the type and browType arguments, builds the
 * list, loading states, bottom popup and adapter listeners, and registers for bus events;
 * doBusiness then starts the first load. loadCoupons sets the shared refreshing and pageIndex
 * fields before each presenter request, and the onCouponsLoaded or onLoadError callback reads
 * refreshing to either replace the list and drive the loading view, or append and drive the
 * load-more state. Tapping one coupon, or the popup action for a multi-selection, ends the
 * activity with RESULT_OK.
 */
package com.eltera.customer.business.discount_coupon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.discount_coupon.a.UsableCouponAdapter;
import com.eltera.customer.business.discount_coupon.presenter.CouponContract;
import com.eltera.customer.business.discount_coupon.presenter.CouponListPresenterImpl;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponResBean;
import com.eltera.customer.business.discount_coupon.bean.ExchangeSuccessEvent;
import com.eltera.customer.business.discount_coupon.bean.FlagHolder;
import com.eltera.customer.business.discount_coupon.bean.LabelHolder;
import com.eltera.customer.business.discount_coupon.bean.ScrollToTopEvent;
import com.eltera.customer.business.discount_coupon.bean.TextHolder;
import com.eltera.customer.common.widget.LoadMoreRecyclerViewBuilder;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.base.BaseFragment;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving onCouponsLoaded and onLoadError, and as the list's
 * load-more listener through onLoadMore.
 */
public class DicountCouponNoUseFragment extends BaseFragment<CouponListPresenterImpl> implements CouponContract.CouponListView, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView mRecyclerView;

    /**
     * Coupon type sent with every presenter request; -1 when an arguments bundle exists without
     * the type key, which makes doBusiness skip the first load.
     */
    private int type;
    /**
     * Picks the UsableCouponAdapter constructor in init: 0 uses the one-argument form, 1 the form
     * with a second argument of 1; it defaults to 0 when the key is missing.
     */
    private int browType;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * arrives, so it runs one ahead of the last page shown.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last non-empty response, 0 until then; a load-more before any page
     * arrives finds 1 > 0 and ends load-more without a request.
     */
    private int totalPages = 0;

    /**
     * Intent extra key under which finishWithResult stores the selected detail ids for the calling
     * activity.
     */
    public static String EXTRA_COUPON_IDS = "couponIds";

    private LoadingController loadingView;

    private UsableCouponAdapter adapter;
    private LoadMoreRecyclerViewBuilder<DiscountCouponBean> couponList;

    /**
     * True while the latest request is a refresh; set in loadCoupons and read by both callbacks.
     */
    private boolean refreshing = true;

    /**
     * Bottom popup shown while coupons are selected; its action returns the whole selection.
     */
    private DiscountCouponPopup popup;

    private boolean pendingFlag;

    /**
     * Set when a FlagHolder with enabled true dismisses a showing popup, so the next disabled
     * FlagHolder reopens only a popup this fragment hid.
     */
    private boolean popupHiddenByKeyboard = false;

    /**
     * Stores both values in the arguments bundle, where init reads them back, also when the system
     * recreates the fragment from its arguments.
     */
    public static DicountCouponNoUseFragment newInstance(int type, int browType) {
        Bundle args = new Bundle();
        DicountCouponNoUseFragment fragment = new DicountCouponNoUseFragment();
        args.putInt("type", type);
        args.putInt("browType", browType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.frament_discount_coupon_no_use;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // With no arguments at all, type keeps its field default 0 rather than -1, so doBusiness
        // still loads.
        if (bundle != null) {
            type = bundle.getInt("type", -1);
            browType = bundle.getInt("browType", 0);
        }


        // The builder wraps the bound mRecyclerView; the cast requires the host to be a
        // BaseActivity.
        couponList = new LoadMoreRecyclerViewBuilder<DiscountCouponBean>(mRecyclerView, (BaseActivity) getActivity());
        // 创建Adapter
        if (browType == 0) {
            adapter = new UsableCouponAdapter(new ArrayList<DiscountCouponBean>());
            couponList.setAdapter(adapter);
        } else if (browType == 1) {
            adapter = new UsableCouponAdapter(new ArrayList<DiscountCouponBean>(), 1);
            couponList.setAdapter(adapter);
        }
        // Draws the coupon divider shape between rows.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_discount_coupon_divider);
        divider.setDrawable(dividerDrawable);
        // 构建recyclerview
        couponList.addItemDecoration(divider).setOnLoadListener(this);

        // 创建Loading view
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
        // 订阅事件
        EventBus.getDefault().register(this);
        // Created with the activity and later shown at the bottom centre of this fragment's root
        // view.
        popup = new DiscountCouponPopup(getActivity());
        // Every popup action, whatever its code, returns all selected detail ids and finishes the
        // activity; the selection is then cleared and the list redrawn so the rows lose their
        // selected state.
        popup.setActionListener(new DiscountCouponPopup.ActionListener() {
            @Override
            public void onAction(int action) {
                ArrayList<String> selectedDetailIds = adapter.getSelectedDetailIds();
                finishWithResult(selectedDetailIds);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
        });

        // A single coupon's use action returns just that coupon's detail id; a null bean or an
        // empty couponDetailId is ignored and the activity stays open.
        adapter.setOnItemClickListener(new UsableCouponAdapter.CouponUseListener() {
            @Override
            public void onCouponUsed(DiscountCouponBean bean) {
                if (bean == null || TextUtils.isEmpty(bean.couponDetailId)) {
                    return;
                }
                ArrayList<String> detailIds = new ArrayList<>();
                detailIds.add(bean.couponDetailId);
                finishWithResult(detailIds);
            }
        });

        // true shows the popup and false dismisses it; the isShowing checks keep repeated reports
        // from showing or dismissing it twice.
        adapter.setOnItemLongClickListener(new UsableCouponAdapter.CouponSelectionListener() {
            @Override
            public void onSelectionChanged(boolean show) {
                if (show) {
                    if (!popup.isShowing()) {
                        popup.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                }
            }

            // The amount text reaches only a showing popup; when onEventSoft reopens a hidden one
            // it recomputes the amount from getTotalAmount.
            @Override
            public void onAmountChanged(String amount) {
                if (popup != null && popup.isShowing()) {
                    popup.setAmount(amount);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // Attaches this fragment as the view that receives onCouponsLoaded and onLoadError.
        mPresenter.attachView(this);
    }

    @Override
    protected void doBusiness() {

        // No request is made for -1, so the list stays in its initial state.
        if (type == -1) {
            return;
        }
        // 获取数据
        loadCoupons(true);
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
        // Called by the list when it needs more rows; appends the next page.
        loadCoupons(false);
    }

    @Override
    public void onCouponsLoaded(DiscountCouponResBean response) {
        // Only a refresh opened the loading dialog in loadCoupons, so only a refresh closes it
        // here.
        if (refreshing) {
            LoadingDialog.hideLoading();
        }
        boolean shouldShowEmpty = false;

        if (response != null) {
            // A null or empty response shows the empty state on a refresh and ends load-more when
            // appending. pageIndex is not advanced in that case.
            if (response.list != null && response.list.size() > 0) {
                // Every non-empty page overwrites totalPages, so the latest response decides when
                // loadCoupons stops requesting.
                totalPages = response.pages;
                List<DiscountCouponBean> beans = response.list;
                pageIndex ++;
                if (refreshing) {
                    loadingView.showContent();
                    couponList.setData(beans);
                    // Only a refresh broadcasts the response's desc_url in a LabelHolder to other
                    // bus subscribers.
                    EventBus.getDefault().post(new LabelHolder(response.desc_url));
                } else {
                    couponList.addData(beans);
                }
                // Compares the server's count with the adapter's item count after this page is
                // added: count 25 after pages of 10, 10 and 5 gives 25 == 25 and calls
                // startLoadMore, while 20 of 25 calls finishLoadMore.
                if (response.count == adapter.getItemCount() && response.count > 0) {
                    couponList.startLoadMore();
                } else {
                    couponList.finishLoadMore();
                }

            } else {
                shouldShowEmpty = true;
            }
        } else {
            shouldShowEmpty = true;
        }

        if (shouldShowEmpty) {
            if (refreshing) {
                loadingView.showEmpty();
            } else {
                // When appending, an empty page ends load-more instead of showing the empty state,
                // so the rows already shown stay.
                mRecyclerView.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadError(HttpError error) {
        // On a load-more error the list stays and load-more is completed.
        LoadingDialog.hideLoading();
        // A failed refresh replaces the list with the error view, whose retry buttons refresh
        // again.
        if (refreshing) {
            loadingView.showError();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * A refresh shows the loading dialog and restarts at page 1; otherwise pageIndex is requested
     * unless it has passed totalPages. refreshing is set before the request, so the callbacks act
     * on the mode of the most recent call.
     */
    private void loadCoupons(boolean refresh) {
        // A detached fragment has no activity for the dialog, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        if (refresh) {
            LoadingDialog.showLoading(getActivity());
            pageIndex = 1;
            refreshing = refresh;
            mPresenter.loadCoupons(type, pageIndex);
        } else {
            refreshing = refresh;
            //已经是最后一页
            if (pageIndex > totalPages) {
                pageIndex --;
                mRecyclerView.loadMoreEnd();
            } else {
                mPresenter.loadCoupons(type, pageIndex);
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in init; the subscriber methods below receive events from
        // init until detach.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新页面
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExchangeSuccessEvent event) {
        // Delivered on the main thread, so the popup and list are touched directly; after the
        // reload starts, a success toast is shown.
        if (popup.isShowing()) {
            popup.dismiss();
        }
        // 刷新页面前额要把选中状态清除掉
        adapter.clearSelection();
        loadCoupons(true);
        showToast("兑换成功");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSoft(FlagHolder flagHolder) {
        if (popup == null) {
            return;
        }
        if (flagHolder.getEnabled()) { // 输入光标，就收起pop
            if (popup.isShowing()) {
                popup.dismiss();
                // Remembered so that only the popup this handler dismissed is reopened later.
                popupHiddenByKeyboard = true;
            }
        } else {
            if (popupHiddenByKeyboard) {
                popupHiddenByKeyboard = false;
                popup.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The amount is recomputed from the adapter because onAmountChanged skipped the
                // popup while it was hidden.
                popup.setAmount(String.valueOf(adapter.getTotalAmount()));
            }
        }
    }

    /**
     * Does nothing unless the popup is showing; then it dismisses it and, when at least one detail
     * id is selected, clears and redraws the selection.
     */
    public void refreshAfterPopup() {
        if (popup.isShowing()) { // 底部选择弹窗存在选中态，则需要去掉选中
            popup.dismiss();
            if (adapter != null && adapter.getSelectedDetailIds().size() > 0) {
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFragment(ScrollToTopEvent event) {
        // Jumps to the first row, then drops any open selection popup.
        mRecyclerView.scrollToPosition(0);
        refreshAfterPopup();
    }

    /**
     * Hands the ids back through setResult with RESULT_OK and closes the host activity; with no
     * activity attached, nothing is returned.
     */
    private void finishWithResult(ArrayList<String> detailIds) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_COUPON_IDS, detailIds);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBindToat(TextHolder textHolder) {
        // Shows the event's text through the styled toast below.
        showToast(textHolder.getValue());
    }

    /**
     * Restyles the platform toast's own message TextView, found through the system resource id
     * "message", into a centred 206 by 86 dp box with 12 sp text of at most two lines, then
     * centres the toast on screen.
     */
    private void showToast(String text) {
        if (getActivity() == null) {
            return;
        }
        Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        // A text toast has no view from Android 11 (targetSdk 30) on; it is then shown as it is.
        if (toast.getView() == null) {
            toast.show();
            return;
        }
        int toastViewMessageID = Resources.getSystem().getIdentifier("message", "id", "android");

        TextView messageView = (TextView) toast.getView().findViewById(toastViewMessageID);
        // The cast requires the message view's parent to use LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageView.getLayoutParams();
        params.height = ScreenUtils.dp2px((float) 86);
        params.width = ScreenUtils.dp2px((float) 206);
        params.gravity = Gravity.CENTER;
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(12);
        messageView.setMaxLines(2);
        // Adds 6 px to each line's height and multiplies the spacing by 1.2.
        messageView.setLineSpacing(6f, 1.2f);
        messageView.setLayoutParams(params);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }

    private void release() {
    }
}
