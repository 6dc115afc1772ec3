/*
 * Binds ContractDetailBackActivity's tab layout and view pager to views found by id and clears
 * both in unbind. No click listeners are involved.
 */
package com.eltera.customer.business.contract.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.flyco.tablayout.CommonTabLayout;

public class ContractDetailBackActivity_ViewBinding implements Unbinder {
  private ContractDetailBackActivity target;

  @UiThread
  public ContractDetailBackActivity_ViewBinding(ContractDetailBackActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailBackActivity_ViewBinding(ContractDetailBackActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with a message naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contract_detail_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contract_detail_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailBackActivity target = this.target;
    // unbind can run only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
