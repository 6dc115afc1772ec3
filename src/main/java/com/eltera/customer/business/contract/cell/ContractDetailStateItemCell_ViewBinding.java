/*
 * Fills the three view fields of ContractDetailStateItemCell by id, checking each view's type, and
 * clears them on unbind. The row has no click handlers, so there are no listeners to attach or
 * remove.
 */
package com.eltera.customer.business.contract.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractDetailStateItemCell_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker for bindings already cleared.
   */
  private ContractDetailStateItemCell target;

  @UiThread
  public ContractDetailStateItemCell_ViewBinding(ContractDetailStateItemCell target) {
    // Searches the cell's own children.
    this(target, target);
  }

  @UiThread
  public ContractDetailStateItemCell_ViewBinding(ContractDetailStateItemCell target, View source) {
    this.target = target;

    target.contractDetailStateLine = Utils.findRequiredViewAsType(source, R.id.contract_detail_state_line, "field 'contractDetailStateLine'", ImageView.class);
    target.contractDetailStateTitle = Utils.findRequiredViewAsType(source, R.id.contract_detail_state_title, "field 'contractDetailStateTitle'", TextView.class);
    target.contractDetailStateData = Utils.findRequiredViewAsType(source, R.id.contract_detail_state_data, "field 'contractDetailStateData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailStateItemCell target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractDetailStateLine = null;
    target.contractDetailStateTitle = null;
    target.contractDetailStateData = null;
  }
}
