/*
 * Binds RepairApplySuccessActivity's only click target to its handler. The view with id
 * apply_success_click forwards each debounced click to onViewClicked. unbind detaches that
 * listener and clears the stored references, and it fails if run twice.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairApplySuccessActivity_ViewBinding implements Unbinder {
  private RepairApplySuccessActivity target;

  private View viewApplySuccessClick;

  @UiThread
  public RepairApplySuccessActivity_ViewBinding(RepairApplySuccessActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairApplySuccessActivity_ViewBinding(final RepairApplySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_success_click, "method 'onViewClicked'");
    viewApplySuccessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairApplySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewApplySuccessClick.setOnClickListener(null);
    viewApplySuccessClick = null;
  }
}
