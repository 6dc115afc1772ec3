/*
 * Header at the top of the bill payment list that shows the bill's type, amount, status and due
 * date, plus rows that depend on the bill type. The constructor inflates the layout into the cell,
 * binds its views, and sizes the top block from the screen width. BillPayActivity calls bindBill
 * with each loaded bill. Tapping the coupon row opens the coupon list for a result, and the picked
 * coupons are then handled by the activity.
 */
package com.eltera.customer.business.bill.pay;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.NumberUtils;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;

public class BillPayHeaderCell extends FrameLayout {

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_contract_number_left)
    TextView mTvContractNumberLeft;
    @BindView(R.id.tv_contract_number)
    TextView mTvContractNumber;
    @BindView(R.id.tv_address_left)
    TextView mTvAddressLeft;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.divider0)
    View mDivider0;
    @BindView(R.id.rl_contract)
    RelativeLayout mRlContract;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.ll_period)
    LinearLayout mLlPeriod;
    @BindView(R.id.tv_nth)
    TextView mTvNth;
    @BindView(R.id.ll_nth)
    LinearLayout mLlNth;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    /**
     * Set during construction and used both to open the coupon list and to read strings in
     * bindBill.
     */
    private Context context;

    public BillPayHeaderCell(@NonNull Context context) {
        this(context, null);
    }

    public BillPayHeaderCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillPayHeaderCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this cell, so the binding that follows finds its views inside
        // the cell itself.
        LayoutInflater.from(context).inflate(R.layout.header_bill_pay, this, true);
        ButterKnife.bind(this);
        adjustTopHeight(context);
    }

    private void adjustTopHeight(@NonNull Context context) {
        this.context = context;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlTop.getLayoutParams();
        // Gives the top block a height of 600/1500, or 2/5, of the screen width. For example, a
        // 1080 px wide screen gives 1080 * 600 / 1500 = 432 px. The layout params must be
        // LinearLayout's, or the cast above throws.
        params.height = (ScreenUtils.getScreenWidth() * 600) / 1500;
        mLlTop.setLayoutParams(params);
    }

    @OnClick(R.id.rl_coupon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:
                // Opens the coupon list only when the cell sits directly in BillPayActivity,
                // because the result must reach that activity with REQUEST_CODE_COUPON. In any
                // other context the tap does nothing.
                if (this.context instanceof BillPayActivity) {
                    CustomerRouter.openCouponList((BillPayActivity) this.context, BillPayActivity.REQUEST_CODE_COUPON);
                    AnalyticsHelper.getInstance().onEvent(this.context, "bill_pay_choose_coupon");
                }
                break;
        }
    }

    /**
     * Does nothing for a null bill or null data. Rows here are only ever made visible, so hidden
     * rows rely on the layout's defaults.
     */
    public void bindBill(BillPayBean billBean, String billType) {
        if (billBean != null && billBean.data != null) {
            mTvType.setText(billBean.data.type);
            // The original amount is passed to NumberUtils.round with 2 as the scale before it is
            // shown.
            double money = NumberUtils.round(billBean.data.origin_money,2);
            mTvMoney.setText(String.valueOf(money));
            mTvStatus.setText(billBean.data.status);
            mTvDate.setText(billBean.data.should_date);
            // "bill_room" shows the contract, the rent period and the nth-payment rows.
            // "bill_life" shows a note only when the note is not blank. Any other type gets only
            // the common fields.
            if ("bill_room".equals(billType)) {
                mRlContract.setVisibility(View.VISIBLE);
                mLlPeriod.setVisibility(VISIBLE);
                mLlNth.setVisibility(VISIBLE);
                mTvContractNumber.setText(billBean.number);
                mTvAddress.setText(billBean.address);
                mTvPeriod.setText(String.format(context.getString(R.string.bill_pay_rent_period_value), billBean.data.start_date, billBean.data.end_date));
                mTvNth.setText(String.format(context.getString(R.string.bill_rent_nth), billBean.data.nth));
            } else if ("bill_life".equals(billType)) {
                if (!StringUtils.isBlank(billBean.data.note)) {
                    mLlNote.setVisibility(VISIBLE);
                    mTvNote.setText(billBean.data.note);
                }
            }
            // The coupon row appears only for bills that support coupons. A discount above 0, for
            // example 5.0, shows that amount, and 0 or less shows the empty-coupon text.
            if (billBean.data.is_support_coupon) {
                mRlCoupon.setVisibility(View.VISIBLE);
                if (billBean.data.discount > 0.0) {
                    mTvCoupon.setText(context.getString(R.string.bill_coupon_money, String.valueOf(billBean.data.discount)));
                } else {
                    mTvCoupon.setText(context.getString(R.string.bill_coupon_empty));
                }
            }
        }

    }
}
