/*
 * Connects ContractDetailBackDetailFragment's view fields and its cancel click handler to a given
 * root view, and disconnects them again. The constructor looks up each view by id, fails with an
 * IllegalStateException when one is missing or of the wrong type, and wires the cancel view to
 * onViewClicked. unbind() nulls every field and removes the click listener, and it may run only
 * once per binding.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractDetailBackDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(); a null value marks the binding as already released.
   */
  private ContractDetailBackDetailFragment target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View cancelView;

  @UiThread
  public ContractDetailBackDetailFragment_ViewBinding(final ContractDetailBackDetailFragment target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the exception thrown when a required view is
    // absent or has another type.
    target.backCashFinal = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_cash_final, "field 'backCashFinal'", TextView.class);
    target.backCashPledge = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_cash_pledge, "field 'backCashPledge'", TextView.class);
    target.backCashActivity = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_cash_activity, "field 'backCashActivity'", TextView.class);
    target.backCashRent = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_cash_rent, "field 'backCashRent'", TextView.class);
    target.backDtData = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_data, "field 'backDtData'", TextView.class);
    target.backDtReasonKey = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_reason_key, "field 'backDtReasonKey'", TextView.class);
    target.backDtReason = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_reason, "field 'backDtReason'", TextView.class);
    target.backDtAddressKey = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_address_key, "field 'backDtAddressKey'", TextView.class);
    target.backDtAddress = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_address, "field 'backDtAddress'", TextView.class);
    target.backDtName = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_name, "field 'backDtName'", TextView.class);
    target.backDtContact = Utils.findRequiredViewAsType(source, R.id.contract_detail_back_dt_contact, "field 'backDtContact'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped first
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.contract_detail_back_cancel, "field 'backCancel' and method 'onViewClicked'");
    target.backCancel = Utils.castView(view, R.id.contract_detail_back_cancel, "field 'backCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, which keeps a
    // fast double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailBackDetailFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCashFinal = null;
    target.backCashPledge = null;
    target.backCashActivity = null;
    target.backCashRent = null;
    target.backDtData = null;
    target.backDtReasonKey = null;
    target.backDtReason = null;
    target.backDtAddressKey = null;
    target.backDtAddress = null;
    target.backDtName = null;
    target.backDtContact = null;
    target.backCancel = null;

    // Removing the listener stops the view from calling back into the fragment after the binding
    // is released.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
