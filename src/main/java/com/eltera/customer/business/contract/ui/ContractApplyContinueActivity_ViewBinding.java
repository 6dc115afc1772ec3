/*
 * Connects ContractApplyContinueActivity to its layout by finding contract_apply_c_e_control,
 * under the decor view by default, and assigning it to mApplyCEControl. The lookup throws if the
 * id is missing or the view is not a ContractApplyCECell. unbind clears target before nulling the
 * field, so calling it twice throws IllegalStateException.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.business.contract.cell.ContractApplyCECell;

/**
 * 做合同填写最底层的界面
 * 1. 申请续租
 * 2. 申请换租
 */

public class ContractApplyContinueActivity_ViewBinding implements Unbinder {
  private ContractApplyContinueActivity target;

  @UiThread
  public ContractApplyContinueActivity_ViewBinding(ContractApplyContinueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApplyContinueActivity_ViewBinding(ContractApplyContinueActivity target, View source) {
    this.target = target;

    target.mApplyCEControl = Utils.findRequiredViewAsType(source, R.id.contract_apply_c_e_control, "field 'mApplyCEControl'", ContractApplyCECell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApplyContinueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplyCEControl = null;
  }
}
