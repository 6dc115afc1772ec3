/*
 * Looks up RepairClassifyCell's two RecyclerView fields by id in the source view, throwing if
 * either is missing or of another type. unbind nulls both fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.eltera.customer.business.repair.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairClassifyCell_ViewBinding implements Unbinder {
  private RepairClassifyCell target;

  @UiThread
  public RepairClassifyCell_ViewBinding(RepairClassifyCell target) {
    // With no separate source, the cell itself is searched, matching ButterKnife.bind(this, this).
    this(target, target);
  }

  @UiThread
  public RepairClassifyCell_ViewBinding(RepairClassifyCell target, View source) {
    this.target = target;

    target.recyclerNavigator = Utils.findRequiredViewAsType(source, R.id.recyclerview_navigator, "field 'recyclerNavigator'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'recyclerContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairClassifyCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerNavigator = null;
    target.recyclerContent = null;
  }
}
