/*
 * Connects ContractApplyCECell to its layout. It looks up the address, phone, date and requirement
 * views into the cell's fields. It attaches debouncing click listeners to the submit button and
 * the date click area, both forwarding to onViewClicked. unbind, which may run only once, detaches
 * those listeners and clears every reference.
 */
package com.eltera.customer.business.contract.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractApplyCECell_ViewBinding implements Unbinder {
  private ContractApplyCECell target;

  /**
   * These are only click targets with no field in the cell; they are kept so that unbind can
   * remove their listeners.
   */
  private View submitView;

  private View dataClickView;

  @UiThread
  public ContractApplyCECell_ViewBinding(ContractApplyCECell target) {
    // The cell is its own view root.
    this(target, target);
  }

  @UiThread
  public ContractApplyCECell_ViewBinding(final ContractApplyCECell target, View source) {
    this.target = target;

    View view;
    target.applyRoomAddress = Utils.findRequiredViewAsType(source, R.id.contract_apply_room_address, "field 'applyRoomAddress'", TextView.class);
    target.applyPhone = Utils.findRequiredViewAsType(source, R.id.contract_apply_phone, "field 'applyPhone'", TextView.class);
    target.applyData = Utils.findRequiredViewAsType(source, R.id.contract_apply_data, "field 'applyData'", TextView.class);
    // The requirement view must really be an EditText, or the typed lookup throws.
    target.applyAdvice = Utils.findRequiredViewAsType(source, R.id.contract_apply_advice, "field 'applyAdvice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contract_apply_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_apply_data_click, "method 'onViewClicked'");
    dataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApplyCECell target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyRoomAddress = null;
    target.applyPhone = null;
    target.applyData = null;
    target.applyAdvice = null;

    // Listeners are detached before the views are forgotten, so the views stop referencing the
    // cell.
    submitView.setOnClickListener(null);
    submitView = null;
    dataClickView.setOnClickListener(null);
    dataClickView = null;
  }
}
