/*
 * Connects TenantAdCell's mBanner field to the view with id banner, and clears it again on unbind.
 */
package com.eltera.customer.business.me.tenant.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class TenantAdCell_ViewBinding implements Unbinder {
  private TenantAdCell target;

  @UiThread
  public TenantAdCell_ViewBinding(TenantAdCell target) {
    this(target, target);
  }

  @UiThread
  public TenantAdCell_ViewBinding(TenantAdCell target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TenantAdBanner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", TenantAdBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantAdCell target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
