/*
 * Sets RepairListActivity's recyclerview field to the LoadMoreRecyclerView with id recyclerview,
 * found in the given root view. unbind clears that field once and throws if it is called a second
 * time.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class RepairListActivity_ViewBinding implements Unbinder {
  private RepairListActivity activity;

  @UiThread
  public RepairListActivity_ViewBinding(RepairListActivity activity) {
    // Passes the window's decor view as the root, so the lookup searches the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RepairListActivity_ViewBinding(RepairListActivity activity, View source) {
    this.activity = activity;

    activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerview = null;
  }
}
