/*
 * Binds the fragment's mRecyclerView to the R.id.recyclerView view inside the given root, and
 * clears it again on unbind. The constructor fails when that view is missing or is not a
 * LoadMoreRecyclerView; unbind nulls target first, so a second unbind throws
 * IllegalStateException.
 */
package com.eltera.customer.business.discount_coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class DicountCouponOutUseFragment_ViewBinding implements Unbinder {
  private DicountCouponOutUseFragment target;

  @UiThread
  public DicountCouponOutUseFragment_ViewBinding(DicountCouponOutUseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DicountCouponOutUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
