/*
 * Screen that loads one bill, lists its payment channels under a bill header, and pays the bill
 * with the chosen channel. doBusiness asks the presenter for the bill, and the reply comes back
 * through showBill or showLoadError. The pay button calls submitPayment with the checked channel,
 * and onPaySuccess either finishes at once or hands the charge to the Pingpp SDK. Results from the
 * coupon picker and from Pingpp both return through onActivityResult, told apart by request code.
 * billBean stays null until the first bill is shown, and error handling switches on that.
 */
package com.eltera.customer.business.bill.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.R;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;
import com.eltera.customer.business.bill.pay.bean.BillPayChannelBean;
import com.eltera.customer.business.discount_coupon.DicountCouponNoUseFragment;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.loading.LoadingController;
import com.eltera.lib.common.widget.loading.LoadingStateView;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;

@Route(path = "/customer/bill/pay")
public class BillPayActivity extends BaseActivity<BillPayPresenterImpl> implements
        BillPayContract.BillPayView, BillPayChannelAdapter.OnChannelClickListener {

    /**
     * Request code shared with BillPayHeaderCell, which opens the coupon list with it, so the
     * picked coupons return to this activity's onActivityResult.
     */
    public static final int REQUEST_CODE_COUPON = 110;
    @BindView(R.id.rv_payMethod)
    LoadMoreRecyclerView mRvPayMethod;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_toPay)
    TextView mTvToPay;
    private LoadingController stateLayout;
    private BillPayChannelAdapter payChannelAdapter;
    private BillPayHeaderCell headerCell;
    @Autowired(name = "type")
    String billType;
    @Autowired(name = "id")
    String billId;
    /**
     * Null until showBill receives a bill with data. While it is null, load errors take over the
     * whole page instead of only closing the dialog.
     */
    private BillPayBean billBean;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bill_pay;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.bill_pay_title));

        mRvPayMethod.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        // The adapter starts with an empty list, and showBill later replaces the list with the
        // bill's channels.
        mRvPayMethod.setAdapter(payChannelAdapter = new BillPayChannelAdapter(new ArrayList<BillPayChannelBean>()));
        payChannelAdapter.setListener(this);
        mRvPayMethod.addHeaderView(headerCell = new BillPayHeaderCell(this));

        // Both the network-error and the generic-error retry buttons rerun the full bill load.
        stateLayout = new LoadingController.Builder(this, mRvPayMethod)
                .setNetworkRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                }).setErrorRetryListener(new LoadingStateView.RetryListener() {
                    @Override
                    public void onRetry() {
                        doBusiness();
                    }
                }).build();
    }

    @OnClick(R.id.tv_toPay)
    public void onViewClicked() {
        // The loop returns at the first checked channel, so only one payment is submitted. The
        // remind toast shows only when no channel is checked.
        boolean isSelect = false;
        for (BillPayChannelBean bean : payChannelAdapter.getData()) {
            if (bean.checked) {
                isSelect = true;
                LoadingDialog.showLoading(this);
                mPresenter.submitPayment(bean.code,bean.channel);
                return;
            }
        }
        if (!isSelect) {
            ToastUtils.show(getString(R.string.bill_pay_pay_method_remind));
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Shows the full-page loading state before the request, and showBill or showLoadError
        // later replaces it.
        stateLayout.showLoading();
        mPresenter.loadBill(billType, billId);
    }

    @Override
    public void showBill(BillPayBean bill) {
        stateLayout.showContent();
        // Hides the blocking dialog in case one is open, since the coupon path opens one before
        // asking the presenter to re-price the bill.
        LoadingDialog.hideLoading();
        // A null bill or a bill without data leaves the screen as it is, except that the loading
        // state and the dialog are cleared.
        if (bill != null && bill.data != null) {
            this.billBean = bill;
            if (this.billBean.data.pay_channels != null) {
                payChannelAdapter.setData(this.billBean.data.pay_channels);
                payChannelAdapter.notifyDataSetChanged();
            }
            if (headerCell != null) {
                headerCell.bindBill(this.billBean, billType);
            }
            mLlBottom.setVisibility(View.VISIBLE);
            // The bottom bar with the total stays hidden until a usable bill has arrived.
            mTvSum.setText(getString(R.string.bill_pay_sum, this.billBean.data.should_money));
        }
    }

    @Override
    public void showLoadError(HttpError error) {
        // With no bill on screen yet, the error replaces the list. Once a bill is shown, a later
        // error only closes the dialog and keeps the content.
        if (billBean == null) {
            if (error.isNetworkError()) {
                stateLayout.showNetworkError();
            } else {
                stateLayout.showError();
                // For this one business code the server's description replaces the default error
                // text.
                if ("10011002".equals(error.businessCode)) {
                    stateLayout.setErrorMessageOnly(error.description);
                }
            }
        } else {
            LoadingDialog.hideLoading();
        }
    }

    @Override
    public void onChannelClick(BillPayChannelBean bean) {
        // Single selection by pay_type. For example, clicking "alipay" checks every item whose
        // pay_type is "alipay" and unchecks all others. pay_type must be non-null on every item,
        // or equals throws.
        for (BillPayChannelBean item : payChannelAdapter.getData()) {
            item.checked = item.pay_type.equals(bean.pay_type);
        }
        payChannelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaySuccess(String paymentJsonString) {
        LoadingDialog.hideLoading();
        // A "{}" payload means there is no charge to collect, so the flow goes straight to
        // success. Any other payload is passed to Pingpp, and its outcome returns with
        // Pingpp.REQUEST_CODE_PAYMENT.
        if ("{}".equals(paymentJsonString)) {
            navigateToPaySuccess();
        } else {
            Pingpp.createPayment(this, paymentJsonString);
        }
    }

    @Override
    public void onPayError(HttpError error) {
        LoadingDialog.hideLoading();
        ToastUtils.show(error.description);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Any other result code is ignored, for coupons and
        // payments alike.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_COUPON) {
                ArrayList<String> ids = data.getStringArrayListExtra(DicountCouponNoUseFragment.EXTRA_COUPON_IDS);
                // A null list leaves the bill unchanged. A list, even an empty one, re-prices the
                // bill with those coupon ids.
                if (ids != null) {
                    LoadingDialog.showLoading(this);
                    mPresenter.payBills(billType,billId,ids);
                }
            } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                String result = "";
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                if (data.getExtras() != null) {
                    // Maps Pingpp's pay_result to a local result. Any value other than success,
                    // fail or cancel leaves result as "", and then neither switch case fires and
                    // no message is shown.
                    String payResult = data.getExtras().getString("pay_result", "");
                    switch (payResult) {
                        case "success":
                            result = "success";
                            break;
                        case "fail":
                            result = "error";
                            break;
                        case "cancel":
                            result = "cancel";
                            break;
                    }
                }
                switch (result) {
                    case "success":
                        navigateToPaySuccess();
                        break;
                    case "error":
                        ToastUtils.show(getString(R.string.pay_fail));
                        break;
                    case "cancel":
                        ToastUtils.show(getString(R.string.pay_cancel));
                        break;
                }
            }
        }
    }

    /**
     * Passes the bill type and the loaded bill to the success screen, then finishes this screen so
     * that going back does not return to a bill that is already paid.
     */
    private void navigateToPaySuccess() {
        ToastUtils.show(getString(R.string.pay_success));
        ARouter.getInstance().build("/customer/bill/pay/success")
                .withString("type", billType)
                .withObject("bill_info", billBean)
                .navigation();
        BillPayActivity.this.finish();
    }
}
