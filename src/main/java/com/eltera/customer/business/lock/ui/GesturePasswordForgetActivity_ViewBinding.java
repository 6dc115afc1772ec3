/*
 * Connects GesturePasswordForgetActivity's two input fields and two clickable texts to views found
 * by resource id. Both clickable texts send their clicks to the single onClick, which tells them
 * apart by view id. The one-argument constructor searches the window's decor view. unbind sets the
 * fields to null and removes both listeners, and it can run only once.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class GesturePasswordForgetActivity_ViewBinding implements Unbinder {
  private GesturePasswordForgetActivity target;

  /**
   * The send and submit views are kept separately so that unbind can remove each of their click
   * listeners.
   */
  private View verifyCodeSendView;

  private View submitView;

  @UiThread
  public GesturePasswordForgetActivity_ViewBinding(GesturePasswordForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePasswordForgetActivity_ViewBinding(final GesturePasswordForgetActivity target,
      View source) {
    this.target = target;

    View view;
    target.gestureLockPhone = Utils.findRequiredViewAsType(source, R.id.gesture_lock_phone, "field 'gestureLockPhone'", EditText.class);
    target.gestureLockVerifyCode = Utils.findRequiredViewAsType(source, R.id.gesture_lock_verify_code, "field 'gestureLockVerifyCode'", EditText.class);
    // findRequiredView throws if the id is missing. castView then checks that the found view is a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.gesture_lock_verify_code_send, "field 'gestureLockVerifyCodeSend' and method 'onClick'");
    target.gestureLockVerifyCodeSend = Utils.castView(view, R.id.gesture_lock_verify_code_send, "field 'gestureLockVerifyCodeSend'", TextView.class);
    verifyCodeSendView = view;
    // Debouncing stops a fast double tap from calling sendVerifyCode twice before the button is
    // disabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view local is reused for the submit text, after the send view has been saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.gesture_lock_submit, "field 'gestureLockSubmit' and method 'onClick'");
    target.gestureLockSubmit = Utils.castView(view, R.id.gesture_lock_submit, "field 'gestureLockSubmit'", TextView.class);
    submitView = view;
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
    GesturePasswordForgetActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gestureLockPhone = null;
    target.gestureLockVerifyCode = null;
    target.gestureLockVerifyCodeSend = null;
    target.gestureLockSubmit = null;

    // Removing both listeners stops the released views from holding a reference to the activity
    // through the anonymous classes.
    verifyCodeSendView.setOnClickListener(null);
    verifyCodeSendView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
