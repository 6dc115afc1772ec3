/*
 * Looks up the activity's tab layout and pager by id, stores them in its fields, and clears them
 * again on unbind.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.flyco.tablayout.CommonTabLayout;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  private RepairDetailActivity target;

  @UiThread
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contract_detail_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contract_detail_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailActivity target = this.target;
    // A second unbind is an error; target is nulled first so that this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
