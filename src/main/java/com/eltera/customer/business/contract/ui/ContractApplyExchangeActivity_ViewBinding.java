/*
 * Connects ContractApplyExchangeActivity to its layout by finding contract_apply_c_e_control,
 * under the decor view by default, and assigning it to mApplyCEControl. The lookup throws if the
 * id is missing or the view is not a ContractApplyCECell. unbind clears target first and nulls the
 * field, so a second call throws IllegalStateException.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.business.contract.cell.ContractApplyCECell;

public class ContractApplyExchangeActivity_ViewBinding implements Unbinder {
  private ContractApplyExchangeActivity target;

  @UiThread
  public ContractApplyExchangeActivity_ViewBinding(ContractApplyExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApplyExchangeActivity_ViewBinding(ContractApplyExchangeActivity target,
      View source) {
    this.target = target;

    target.mApplyCEControl = Utils.findRequiredViewAsType(source, R.id.contract_apply_c_e_control, "field 'mApplyCEControl'", ContractApplyCECell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApplyExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyCEControl = null;
  }
}
