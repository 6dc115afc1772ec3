/*
 * Wires the success screen's button to onViewClicked through a debounced click listener, and
 * removes that wiring on unbind. The one-argument constructor binds against the activity's window
 * decor view.
 */
package com.eltera.customer.business.complain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ComplainApplySuccessActivity_ViewBinding implements Unbinder {
  private ComplainApplySuccessActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View viewApplySuccessClick;

  @UiThread
  public ComplainApplySuccessActivity_ViewBinding(ComplainApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainApplySuccessActivity_ViewBinding(final ComplainApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.apply_success_click, "method 'onViewClicked'");
    viewApplySuccessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewApplySuccessClick.setOnClickListener(null);
    viewApplySuccessClick = null;
  }
}
