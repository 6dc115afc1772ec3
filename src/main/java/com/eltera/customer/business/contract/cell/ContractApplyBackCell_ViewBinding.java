/*
 * Wires ContractApplyBackCell to its layout. The constructor looks up each view by id and stores
 * it in the cell's fields. It also attaches a debouncing click listener to six clickable views,
 * each forwarding to onViewClicked. It keeps its own references to those six views so that unbind
 * can detach the listeners, and unbind also clears the target and the cell's fields. It must be
 * built after the cell's children are inflated, and unbind may run only once.
 */
package com.eltera.customer.business.contract.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractApplyBackCell_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker for bindings already cleared.
   */
  private ContractApplyBackCell target;

  private View reasonView;

  private View dataView;

  private View submitView;

  private View ruleView;

  /**
   * Click areas with no matching field in the cell, held only so that unbind can detach their
   * listeners.
   */
  private View reasonClickView;

  private View dataClickView;

  @UiThread
  public ContractApplyBackCell_ViewBinding(ContractApplyBackCell target) {
    // Uses the cell itself as the root searched for views.
    this(target, target);
  }

  @UiThread
  public ContractApplyBackCell_ViewBinding(final ContractApplyBackCell target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.applyBackName = Utils.findRequiredViewAsType(source, R.id.contract_apply_back_name, "field 'applyBackName'", TextView.class);
    target.applyBackPhone = Utils.findRequiredViewAsType(source, R.id.contract_apply_back_phone, "field 'applyBackPhone'", TextView.class);
    target.applyBackAddress = Utils.findRequiredViewAsType(source, R.id.contract_apply_back_address, "field 'applyBackAddress'", TextView.class);
    // The reason label is both a bound field and a click target, so one lookup serves both, and
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.contract_apply_back_reason, "field 'applyBackReason' and method 'onViewClicked'");
    target.applyBackReason = Utils.castView(view, R.id.contract_apply_back_reason, "field 'applyBackReason'", TextView.class);
    reasonView = view;
    // The debouncing listener drops a second tap that lands before the main thread has finished
    // with the first, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_apply_back_data, "field 'applyBackData' and method 'onViewClicked'");
    target.applyBackData = Utils.castView(view, R.id.contract_apply_back_data, "field 'applyBackData'", TextView.class);
    dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_apply_back_submit, "field 'applyBackSubmit' and method 'onViewClicked'");
    target.applyBackSubmit = Utils.castView(view, R.id.contract_apply_back_submit, "field 'applyBackSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_apply_back_rule, "field 'applyBackRule' and method 'onViewClicked'");
    target.applyBackRule = Utils.castView(view, R.id.contract_apply_back_rule, "field 'applyBackRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the date click area are only click targets, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.contract_apply_back_reason_click, "method 'onViewClicked'");
    reasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_apply_back_data_click, "method 'onViewClicked'");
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
    ContractApplyBackCell target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.applyBackName = null;
    target.applyBackPhone = null;
    target.applyBackAddress = null;
    target.applyBackReason = null;
    target.applyBackData = null;
    target.applyBackSubmit = null;
    target.applyBackRule = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the cell.
    reasonView.setOnClickListener(null);
    reasonView = null;
    dataView.setOnClickListener(null);
    dataView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    reasonClickView.setOnClickListener(null);
    reasonClickView = null;
    dataClickView.setOnClickListener(null);
    dataClickView = null;
  }
}
