/*
 * Looks up the tv text view and the line view of RepairClassifyNavigatorCell by id; unbind nulls
 * both and the target, and throws IllegalStateException if called twice.
 */
package com.eltera.customer.business.repair.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairClassifyNavigatorCell_ViewBinding implements Unbinder {
  private RepairClassifyNavigatorCell target;

  @UiThread
  public RepairClassifyNavigatorCell_ViewBinding(RepairClassifyNavigatorCell target) {
    this(target, target);
  }

  @UiThread
  public RepairClassifyNavigatorCell_ViewBinding(RepairClassifyNavigatorCell target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // line is a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairClassifyNavigatorCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.line = null;
  }
}
