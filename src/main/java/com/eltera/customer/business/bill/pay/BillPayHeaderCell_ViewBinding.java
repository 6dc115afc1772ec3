/*
 * Binds every view of BillPayHeaderCell to its field and sends clicks on the coupon row to the
 * cell's onViewClicked. The one-argument constructor uses the cell itself as the view source,
 * because the header layout is inflated into the cell. Each lookup must succeed, so a missing id
 * or a wrong view type stops binding with an exception. unbind reverses all of this: it clears the
 * stored target, nulls every bound field, and detaches the coupon click listener. A second unbind
 * throws.
 */
package com.eltera.customer.business.bill.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class BillPayHeaderCell_ViewBinding implements Unbinder {
  private BillPayHeaderCell target;

  private View viewCoupon;

  @UiThread
  public BillPayHeaderCell_ViewBinding(BillPayHeaderCell target) {
    // The cell serves as both target and source, because its layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public BillPayHeaderCell_ViewBinding(final BillPayHeaderCell target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the header layout or its view has another type,
    // so the layout and these fields must change together.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvContractNumberLeft = Utils.findRequiredViewAsType(source, R.id.tv_contract_number_left, "field 'mTvContractNumberLeft'", TextView.class);
    target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTvContractNumber'", TextView.class);
    target.mTvAddressLeft = Utils.findRequiredViewAsType(source, R.id.tv_address_left, "field 'mTvAddressLeft'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The divider is fetched as a plain View, so no cast check applies to it.
    target.mDivider0 = Utils.findRequiredView(source, R.id.divider0, "field 'mDivider0'");
    target.mRlContract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'mRlContract'", RelativeLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'mTvPeriod'", TextView.class);
    target.mLlPeriod = Utils.findRequiredViewAsType(source, R.id.ll_period, "field 'mLlPeriod'", LinearLayout.class);
    target.mTvNth = Utils.findRequiredViewAsType(source, R.id.tv_nth, "field 'mTvNth'", TextView.class);
    target.mLlNth = Utils.findRequiredViewAsType(source, R.id.ll_nth, "field 'mLlNth'", LinearLayout.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mLlNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    // The coupon row is looked up once and then used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onViewClicked'");
    target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
    // Kept so unbind can remove the listener from the same view.
    viewCoupon = view;
    // The debouncing listener drops rapid repeat taps, which keeps the coupon list from opening
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, because the cell's handler switches on the view id to pick
        // the coupon case.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPayHeaderCell target = this.target;
    // A second unbind finds target already null and throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure partway through still blocks a repeated
    // unbind.
    this.target = null;

    // Every bound field is nulled, so views are not held after unbinding. Any use of the cell's
    // views after this point would fail.
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvStatus = null;
    target.mLlTop = null;
    target.mTvContractNumberLeft = null;
    target.mTvContractNumber = null;
    target.mTvAddressLeft = null;
    target.mTvAddress = null;
    target.mDivider0 = null;
    target.mRlContract = null;
    target.mTvDate = null;
    target.mLlDate = null;
    target.mTvPeriod = null;
    target.mLlPeriod = null;
    target.mTvNth = null;
    target.mLlNth = null;
    target.mTvNote = null;
    target.mLlNote = null;
    target.mIvArrow = null;
    target.mTvCoupon = null;
    target.mRlCoupon = null;

    // The listener is removed from the stored view so a later tap cannot reach the unbound cell.
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
  }
}
