/*
 * Binds ContractDetailCEActivity's tab layout and view pager by id, either from the activity's
 * decor view or from a supplied root view, and clears both fields again in unbind().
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

public class ContractDetailCEActivity_ViewBinding implements Unbinder {
  private ContractDetailCEActivity target;

  @UiThread
  public ContractDetailCEActivity_ViewBinding(ContractDetailCEActivity target) {
    // Using the decor view as the root lets the lookups find views anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailCEActivity_ViewBinding(ContractDetailCEActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contract_detail_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contract_detail_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractDetailCEActivity target = this.target;
    // A second call throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
