/*
 * Points the fragment's mRecyclerView field at the view with id recyclerView in the given layout,
 * and unbind clears that field again.
 */
package com.eltera.customer.business.bill.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class RentBillFragment_ViewBinding implements Unbinder {
  private RentBillFragment target;

  @UiThread
  public RentBillFragment_ViewBinding(RentBillFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LoadMoreRecyclerView, instead of leaving the field
    // null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBillFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
