/*
 * Connects ContractApplyBackActivity to its layout. The one-argument constructor searches from the
 * window's decor view. The lookup assigns contract_apply_back_control to applyBackControl and
 * throws if the id is missing or the view is not a ContractApplyBackCell. unbind nulls the field
 * after clearing target, so a second call throws IllegalStateException.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.business.contract.cell.ContractApplyBackCell;

/**
 * "我要退租"
 */

public class ContractApplyBackActivity_ViewBinding implements Unbinder {
  private ContractApplyBackActivity target;

  @UiThread
  public ContractApplyBackActivity_ViewBinding(ContractApplyBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApplyBackActivity_ViewBinding(ContractApplyBackActivity target, View source) {
    this.target = target;

    target.applyBackControl = Utils.findRequiredViewAsType(source, R.id.contract_apply_back_control, "field 'applyBackControl'", ContractApplyBackCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApplyBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyBackControl = null;
  }
}
