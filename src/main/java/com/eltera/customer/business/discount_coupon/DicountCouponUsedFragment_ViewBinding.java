/*
 * Connects a DicountCouponUsedFragment to its inflated view: the constructor finds the view with
 * id recyclerView in the given source and stores it, as a LoadMoreRecyclerView, in mRecyclerView.
 * unbind later clears that field and drops the fragment reference.
 */
package com.eltera.customer.business.discount_coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class DicountCouponUsedFragment_ViewBinding implements Unbinder {
  private DicountCouponUsedFragment target;

  @UiThread
  public DicountCouponUsedFragment_ViewBinding(DicountCouponUsedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DicountCouponUsedFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
