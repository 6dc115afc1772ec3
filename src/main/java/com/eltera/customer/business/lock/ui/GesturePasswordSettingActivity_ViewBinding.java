/*
 * Connects GesturePasswordSettingActivity's GestureLock and tip TextView to views found by
 * resource id, searching the decor view when only the activity is given. No click listeners are
 * attached. unbind sets both fields to null.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.gestureLock.GestureLock;

public class GesturePasswordSettingActivity_ViewBinding implements Unbinder {
  private GesturePasswordSettingActivity target;

  @UiThread
  public GesturePasswordSettingActivity_ViewBinding(GesturePasswordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePasswordSettingActivity_ViewBinding(GesturePasswordSettingActivity target,
      View source) {
    this.target = target;

    target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.gesture_lock, "field 'mGestureLock'", GestureLock.class);
    target.tvLockTip = Utils.findRequiredViewAsType(source, R.id.gesture_lock_tip, "field 'tvLockTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturePasswordSettingActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGestureLock = null;
    target.tvLockTip = null;
  }
}
