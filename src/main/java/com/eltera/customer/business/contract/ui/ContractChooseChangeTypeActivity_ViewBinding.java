/*
 * Binds ContractChooseChangeTypeActivity's three layout fields and routes clicks on those three
 * plus a fourth, field-less view to its single onViewClicked(View). unbind clears the fields and
 * all four listeners. The handler then branches on the clicked view's id.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ContractChooseChangeTypeActivity_ViewBinding implements Unbinder {
  private ContractChooseChangeTypeActivity target;

  private View continueView;

  private View exchangeView;

  private View backView;

  private View urlView;

  @UiThread
  public ContractChooseChangeTypeActivity_ViewBinding(ContractChooseChangeTypeActivity target) {
    // Looks up views under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractChooseChangeTypeActivity_ViewBinding(
      final ContractChooseChangeTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.contract_choose_type_continue, "field 'contractChooseTypeContinue' and method 'onViewClicked'");
    target.contractChooseTypeContinue = Utils.castView(view, R.id.contract_choose_type_continue, "field 'contractChooseTypeContinue'", RelativeLayout.class);
    continueView = view;
    // Each listener forwards the clicked view itself, because onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_choose_type_exchange, "field 'contractChooseTypeExchange' and method 'onViewClicked'");
    target.contractChooseTypeExchange = Utils.castView(view, R.id.contract_choose_type_exchange, "field 'contractChooseTypeExchange'", RelativeLayout.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_choose_type_back, "field 'contractChooseTypeBack' and method 'onViewClicked'");
    target.contractChooseTypeBack = Utils.castView(view, R.id.contract_choose_type_back, "field 'contractChooseTypeBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only gets a listener, so there is no cast and no target field to set or clear
    // later.
    view = Utils.findRequiredView(source, R.id.contract_choose_type_url, "method 'onViewClicked'");
    urlView = view;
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
    ContractChooseChangeTypeActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractChooseTypeContinue = null;
    target.contractChooseTypeExchange = null;
    target.contractChooseTypeBack = null;

    // Every stored view has its listener removed, including the url view, which had no target
    // field.
    continueView.setOnClickListener(null);
    continueView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    backView.setOnClickListener(null);
    backView = null;
    urlView.setOnClickListener(null);
    urlView = null;
  }
}
