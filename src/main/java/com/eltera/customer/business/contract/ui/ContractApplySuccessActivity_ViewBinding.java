/*
 * Connects ContractApplySuccessActivity's three view fields and its onViewClicked handler to views
 * looked up by id under a root view, and reverses that wiring in unbind.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class ContractApplySuccessActivity_ViewBinding implements Unbinder {
  private ContractApplySuccessActivity target;

  private View contractApplyClickView;

  @UiThread
  public ContractApplySuccessActivity_ViewBinding(ContractApplySuccessActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractApplySuccessActivity_ViewBinding(final ContractApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has another type, it fails with a
    // message naming the field.
    target.contractApplySuccess = Utils.findRequiredViewAsType(source, R.id.contract_apply_success, "field 'contractApplySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_apply_click, "field 'contractApplyClick' and method 'onViewClicked'");
    target.contractApplyClick = Utils.castView(view, R.id.contract_apply_click, "field 'contractApplyClick'", TextView.class);
    // The click view is kept here so unbind can remove its listener after the target's fields are
    // cleared.
    contractApplyClickView = view;
    // The debouncing listener merges rapid repeated taps, so the detail page is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.contractApplyIcon = Utils.findRequiredViewAsType(source, R.id.contract_apply_success_icon, "field 'contractApplyIcon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractApplySuccessActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractApplySuccess = null;
    target.contractApplyClick = null;
    target.contractApplyIcon = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    contractApplyClickView.setOnClickListener(null);
    contractApplyClickView = null;
  }
}
