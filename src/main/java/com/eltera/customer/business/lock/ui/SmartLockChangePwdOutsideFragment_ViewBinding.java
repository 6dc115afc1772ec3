/*
 * Binds the outside change-password fragment's cell and two layouts from a root view, and clears
 * them on unbind. A binding can be released only once.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.business.lock.cell.SmartLockChangePwdCell;

public class SmartLockChangePwdOutsideFragment_ViewBinding implements Unbinder {
  private SmartLockChangePwdOutsideFragment target;

  @UiThread
  public SmartLockChangePwdOutsideFragment_ViewBinding(SmartLockChangePwdOutsideFragment target,
      View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped view throws an exception whose
    // message names the field.
    target.smartLockControl = Utils.findRequiredViewAsType(source, R.id.smart_lock_change_pwd_control, "field 'smartLockControl'", SmartLockChangePwdCell.class);
    target.smartLockContent = Utils.findRequiredViewAsType(source, R.id.smart_lock_change_content, "field 'smartLockContent'", LinearLayout.class);
    target.smartLockEmpty = Utils.findRequiredViewAsType(source, R.id.smart_lock_change_empty, "field 'smartLockEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockChangePwdOutsideFragment target = this.target;
    // A second unbind reaches this check with target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartLockControl = null;
    target.smartLockContent = null;
    target.smartLockEmpty = null;
  }
}
