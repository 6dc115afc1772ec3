/*
 * Binds the inside change-password fragment's list, cell and two layouts from a root view into its
 * fields, and clears them again on unbind. A binding can be released only once, because a second
 * unbind finds the target already cleared.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.business.lock.cell.SmartLockChangePwdCell;

public class SmartLockChangePwdInsideFragment_ViewBinding implements Unbinder {
  private SmartLockChangePwdInsideFragment target;

  @UiThread
  public SmartLockChangePwdInsideFragment_ViewBinding(SmartLockChangePwdInsideFragment target,
      View source) {
    // Kept so unbind knows which fragment's fields to clear; it becomes null once the binding is
    // released.
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view is of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartLockControl = Utils.findRequiredViewAsType(source, R.id.smart_lock_change_pwd_control, "field 'smartLockControl'", SmartLockChangePwdCell.class);
    target.smartLockContent = Utils.findRequiredViewAsType(source, R.id.smart_lock_change_content, "field 'smartLockContent'", LinearLayout.class);
    target.smartLockEmpty = Utils.findRequiredViewAsType(source, R.id.smart_lock_change_empty, "field 'smartLockEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockChangePwdInsideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartLockControl = null;
    target.smartLockContent = null;
    target.smartLockEmpty = null;
  }
}
