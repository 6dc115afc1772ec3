/*
 * Binds SmartLockChangePwdActivity's tab layout and ViewPager from the decor view or from a given
 * root view. Each lookup fails with the quoted field name if its id is missing or the view has the
 * wrong type, and unbind clears both fields.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.flyco.tablayout.CommonTabLayout;

public class SmartLockChangePwdActivity_ViewBinding implements Unbinder {
  private SmartLockChangePwdActivity target;

  @UiThread
  public SmartLockChangePwdActivity_ViewBinding(SmartLockChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartLockChangePwdActivity_ViewBinding(SmartLockChangePwdActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.lock_change_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.lock_change_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated unbind hits the check
    // above and throws.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
