/*
 * Connects a DiscountCouponEmptyFragment to its view by storing the TextView with id tv_empty,
 * found in the given source, in tvEmpty. unbind clears that field and the fragment reference, and
 * it throws if called twice.
 */
package com.eltera.customer.business.discount_coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class DiscountCouponEmptyFragment_ViewBinding implements Unbinder {
  private DiscountCouponEmptyFragment target;

  @UiThread
  public DiscountCouponEmptyFragment_ViewBinding(DiscountCouponEmptyFragment target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponEmptyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
  }
}
