/*
 * Binds the detail activity's tab bar and view pager fields by id and nulls them on unbind. The
 * constructor throws if either view is missing or has the wrong type.
 */
package com.eltera.customer.business.complain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.flyco.tablayout.CommonTabLayout;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    // Binds against the window decor view so that ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the target reference is dropped. The null
    // check makes a second unbind throw.
    ComplainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
