/*
 * Looks up the RecyclerView for ContractDetailCEStateFragment inside the given root view and
 * assigns it; unbind clears the field. The lookup is required, so a layout without this id fails
 * at bind time naming the field.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractDetailCEStateFragment_ViewBinding implements Unbinder {
  private ContractDetailCEStateFragment target;

  @UiThread
  public ContractDetailCEStateFragment_ViewBinding(ContractDetailCEStateFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailCEStateFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
