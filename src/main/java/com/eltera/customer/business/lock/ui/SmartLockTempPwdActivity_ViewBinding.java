/*
 * Binds the temporary-password activity's list view into its field and clears it on unbind.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class SmartLockTempPwdActivity_ViewBinding implements Unbinder {
  private SmartLockTempPwdActivity target;

  @UiThread
  public SmartLockTempPwdActivity_ViewBinding(SmartLockTempPwdActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartLockTempPwdActivity_ViewBinding(SmartLockTempPwdActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no RecyclerView with this id.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockTempPwdActivity target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
