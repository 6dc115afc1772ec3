/*
 * Looks up the RecyclerView of ContractDetailBackStateFragment by id when constructed, throwing if
 * it is missing or is not a RecyclerView, and nulls that field again in unbind().
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractDetailBackStateFragment_ViewBinding implements Unbinder {
  private ContractDetailBackStateFragment target;

  @UiThread
  public ContractDetailBackStateFragment_ViewBinding(ContractDetailBackStateFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailBackStateFragment target = this.target;
    // Calling unbind() twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
