/*
 * Connects a DiscountCouponActivity to its views by finding coupon_activity_rootview in a source
 * view and storing it in activityRootView. unbind clears that field and the activity reference.
 */
package com.eltera.customer.business.discount_coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    // When only the activity is given, its window's decor view is searched, which holds the whole
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target, View source) {
    this.target = target;

    target.activityRootView = Utils.findRequiredView(source, R.id.coupon_activity_rootview, "field 'activityRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // A second unbind fails here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRootView = null;
  }
}
