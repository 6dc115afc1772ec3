/*
 * Shows the result page after a bill payment. The router injects the bill type and the paid bill,
 * and the views are bound to fields. doBusiness then shows a loading dialog for one second before
 * filling the page. Room bills reveal the contract, period and instalment rows, while life bills
 * reveal a note only when one is present. Every call to finish posts a rent or living pay event on
 * the default EventBus.
 */
package com.eltera.customer.business.bill.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;
import com.eltera.customer.event.PayEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.MoneyUtils;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/customer/bill/pay/success")
public class BillPaySuccessActivity extends BaseActivity {

    /**
     * Set from the "type" extra. "bill_room" and "bill_life" select which extra rows showBillInfo
     * reveals.
     */
    @Autowired(name = "type")
    String billType;

    /**
     * Parsed from the "bill_info" extra. If it stays null, showBillInfo fills nothing and finish
     * posts no event.
     */
    @Autowired(name = "bill_info")
    BillPayBean billInfo;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_contract_number)
    TextView mTvContractNumber;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_nth)
    TextView mTvNth;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.rl_contract)
    RelativeLayout mRlContract;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.ll_period)
    LinearLayout mLlPeriod;
    @BindView(R.id.ll_nth)
    LinearLayout mLlNth;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    @BindView(R.id.tv_note)
    TextView mTvNote;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bill_pay_success;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.pay_success));
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        LoadingDialog.showLoading(this);
        // postDelayed on a view runs the Runnable on the main thread after 1000 ms. The loading
        // dialog covers that wait.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.hideLoading();
                showBillInfo();
            }
        }, 1000);
    }

    private void showBillInfo() {
        if (billInfo != null && billInfo.data != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
            // The top block is sized to 600/1500 of the screen height. For example, a 2000 px
            // screen gives 2000*600/1500 = 800. Multiplying before dividing keeps the integer
            // result exact.
            layoutParams.height = ScreenUtils.getScreenHeight() * 600 / 1500;
            mLlTop.setLayoutParams(layoutParams);
            mTvType.setText(billInfo.data.type);
            // formatAmount returns a double, and String.valueOf(double) prints it without padding,
            // so 12.5 shows as "12.5" rather than "12.50".
            double amount = MoneyUtils.formatAmount(billInfo.data.should_money, 2);
            mTvMoney.setText(String.valueOf(amount));
            mTvStatus.setText(getString(R.string.pay_status_done));
            mTvDate.setText(billInfo.data.should_date);

            if ("bill_room".equals(billType)) {
                mRlContract.setVisibility(View.VISIBLE);
                mLlPeriod.setVisibility(View.VISIBLE);
                mLlNth.setVisibility(View.VISIBLE);
                mTvContractNumber.setText(billInfo.number);
                mTvAddress.setText(billInfo.address);
                mTvPeriod.setText(String.format(getString(R.string.bill_pay_rent_period_value), billInfo.data.start_date, billInfo
                        .data.end_date));
                mTvNth.setText(String.format(getString(R.string.bill_rent_nth), billInfo.data.nth));
            } else if ("bill_life".equals(billType)) {
                // The note row is made visible only when the note has non-blank text. Otherwise it
                // keeps the visibility the layout gives it.
                if (!StringUtils.isBlank(billInfo.data.note)) {
                    mLlNote.setVisibility(View.VISIBLE);
                    mTvNote.setText(billInfo.data.note);
                }
            }

        }
    }


    @Override
    public void finish() {
        super.finish();
        if (billInfo != null && billInfo.data != null) {
            if (getString(R.string.bill_pay_rent).equals(billInfo.data.type)) {
                EventBus.getDefault().post(new PayEvent.BillRentPayEvent());
            } else {
                EventBus.getDefault().post(new PayEvent.BillLivingPayEvent());
            }
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        finish();
    }
}
