/*
 * Connects ContractApplyBackComfirmActivity to its layout. The constructor looks up fifteen views
 * by id, assigns them to the activity's fields, and wires the submit and cancel views to
 * onViewClicked. Each lookup throws if the id is missing or the view has the wrong type, and the
 * description string is used in that message. unbind reverses all of this and may run only once.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

/**
 * "退租确认"
 */

public class ContractApplyBackComfirmActivity_ViewBinding implements Unbinder {
  private ContractApplyBackComfirmActivity target;

  /**
   * Kept so that unbind can remove the click listeners from exactly these two views.
   */
  private View viewSubmit;
  private View viewCancel;

  @UiThread
  public ContractApplyBackComfirmActivity_ViewBinding(ContractApplyBackComfirmActivity target) {
    // Searching from the decor view covers the whole window, including the content view set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApplyBackComfirmActivity_ViewBinding(final ContractApplyBackComfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.comfirmCashPledge = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_cash_pledge, "field 'comfirmCashPledge'", TextView.class);
    target.comfirmCashActivity = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_cash_activity, "field 'comfirmCashActivity'", TextView.class);
    target.comfirmCashRent = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_cash_rent, "field 'comfirmCashRent'", TextView.class);
    target.comfirmCashFinal = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_cash_final, "field 'comfirmCashFinal'", TextView.class);
    target.comfirmTryCash = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_try_cash, "field 'comfirmTryCash'", LinearLayout.class);
    target.comfirmDtData = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_data, "field 'comfirmDtData'", TextView.class);
    target.comfirmDtReasonKey = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_reason_key, "field 'comfirmDtReasonKey'", TextView.class);
    target.comfirmDtReason = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_reason, "field 'comfirmDtReason'", TextView.class);
    target.comfirmDtAddressKey = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_address_key, "field 'comfirmDtAddressKey'", TextView.class);
    target.comfirmDtAddress = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_address, "field 'comfirmDtAddress'", TextView.class);
    target.comfirmDtName = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_name, "field 'comfirmDtName'", TextView.class);
    target.comfirmDtContact = Utils.findRequiredViewAsType(source, R.id.contract_back_comfirm_dt_contact, "field 'comfirmDtContact'", TextView.class);
    // Submit needs the raw View for its listener as well as the TextView field, so it is found
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.contract_apply_back_comfirm_submit, "field 'comfirmSubmit' and method 'onViewClicked'");
    target.comfirmSubmit = Utils.castView(view, R.id.contract_apply_back_comfirm_submit, "field 'comfirmSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until a
    // re-enable step posted to the view runs. As a result, two taps in the same frame call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_apply_back_comfirm_cancel, "field 'comfirmCancel' and method 'onViewClicked'");
    target.comfirmCancel = Utils.castView(view, R.id.contract_apply_back_comfirm_cancel, "field 'comfirmCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.comfirmTip = Utils.findRequiredViewAsType(source, R.id.contract_apply_back_comfirm_tip, "field 'comfirmTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApplyBackComfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the null check above instead of
    // running again.
    this.target = null;

    target.comfirmCashPledge = null;
    target.comfirmCashActivity = null;
    target.comfirmCashRent = null;
    target.comfirmCashFinal = null;
    target.comfirmTryCash = null;
    target.comfirmDtData = null;
    target.comfirmDtReasonKey = null;
    target.comfirmDtReason = null;
    target.comfirmDtAddressKey = null;
    target.comfirmDtAddress = null;
    target.comfirmDtName = null;
    target.comfirmDtContact = null;
    target.comfirmSubmit = null;
    target.comfirmCancel = null;
    target.comfirmTip = null;

    // Removing the listeners stops late clicks from calling into the activity after its fields are
    // nulled.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
