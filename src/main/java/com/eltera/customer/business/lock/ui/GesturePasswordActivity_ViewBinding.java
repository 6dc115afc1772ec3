/*
 * Connects GesturePasswordActivity's annotated fields to views found by resource id and sends
 * clicks on the forget text to its onClick. The one-argument constructor searches the window's
 * decor view. unbind undoes all of this and can run only once.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.gestureLock.GestureLock;

public class GesturePasswordActivity_ViewBinding implements Unbinder {
  private GesturePasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View forgetView;

  @UiThread
  public GesturePasswordActivity_ViewBinding(GesturePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePasswordActivity_ViewBinding(final GesturePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. A layout mismatch therefore fails here, at bind time, rather than later.
    target.gestureLockUser = Utils.findRequiredViewAsType(source, R.id.gesture_lock_user, "field 'gestureLockUser'", TextView.class);
    target.gestureLockTip = Utils.findRequiredViewAsType(source, R.id.gesture_lock_tip, "field 'gestureLockTip'", TextView.class);
    target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.gesture_lock, "field 'mGestureLock'", GestureLock.class);
    view = Utils.findRequiredView(source, R.id.gesture_lock_forget, "field 'mGestureLockForget' and method 'onClick'");
    target.mGestureLockForget = Utils.castView(view, R.id.gesture_lock_forget, "field 'mGestureLockForget'", TextView.class);
    forgetView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap opens
    // only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturePasswordActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gestureLockUser = null;
    target.gestureLockTip = null;
    target.mGestureLock = null;
    target.mGestureLockForget = null;

    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
