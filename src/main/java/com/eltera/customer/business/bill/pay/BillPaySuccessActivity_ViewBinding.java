/*
 * Binds the success page's views to the activity's fields and wires the OK button to onViewClicked
 * through a debouncing click listener. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches any given root. unbind must be called exactly once: it
 * clears every bound field and detaches the OK listener, and a second call throws
 * IllegalStateException.
 */
package com.eltera.customer.business.bill.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class BillPaySuccessActivity_ViewBinding implements Unbinder {
  private BillPaySuccessActivity target;

  /**
   * Kept apart from target.mTvOk so that unbind can still remove the click listener after that
   * field has been set to null.
   */
  private View viewTvOk;

  @UiThread
  public BillPaySuccessActivity_ViewBinding(BillPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillPaySuccessActivity_ViewBinding(final BillPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id, or a view of the wrong class, fails here with the
    // quoted field name in the error message.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvContractNumber = Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTvContractNumber'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'mTvPeriod'", TextView.class);
    target.mTvNth = Utils.findRequiredViewAsType(source, R.id.tv_nth, "field 'mTvNth'", TextView.class);
    // The OK view is looked up once and used for both the field and the click handler, which is
    // why its message names both.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    viewTvOk = view;
    // DebouncingOnClickListener ignores taps that follow too soon after an accepted one, so a
    // quick double tap on OK does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRlContract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'mRlContract'", RelativeLayout.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    target.mLlPeriod = Utils.findRequiredViewAsType(source, R.id.ll_period, "field 'mLlPeriod'", LinearLayout.class);
    target.mLlNth = Utils.findRequiredViewAsType(source, R.id.ll_nth, "field 'mLlNth'", LinearLayout.class);
    target.mLlNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPaySuccessActivity target = this.target;
    // The target is cleared before the fields, so a repeat call stops here instead of writing to
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvStatus = null;
    target.mTvContractNumber = null;
    target.mTvAddress = null;
    target.mTvDate = null;
    target.mTvPeriod = null;
    target.mTvNth = null;
    target.mTvOk = null;
    target.mRlContract = null;
    target.mLlDate = null;
    target.mLlPeriod = null;
    target.mLlNth = null;
    target.mLlNote = null;
    target.mTvNote = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
