/*
 * Looks up the five timeline views of RepairDetailStateProcessItemCell by id and assigns them to
 * its fields, each checked to be the ImageView or TextView the field declares, throwing if one is
 * missing or mistyped. unbind nulls all five and the stored target, and a second call throws
 * IllegalStateException because target is then null.
 */
package com.eltera.customer.business.repair.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairDetailStateProcessItemCell_ViewBinding implements Unbinder {
  private RepairDetailStateProcessItemCell target;

  @UiThread
  public RepairDetailStateProcessItemCell_ViewBinding(RepairDetailStateProcessItemCell target) {
    // The single-argument form searches the cell itself, matching ButterKnife.bind(this, this).
    this(target, target);
  }

  @UiThread
  public RepairDetailStateProcessItemCell_ViewBinding(RepairDetailStateProcessItemCell target,
      View source) {
    this.target = target;

    target.detailStateIcon = Utils.findRequiredViewAsType(source, R.id.detail_state_icon, "field 'detailStateIcon'", ImageView.class);
    target.detailStateLine = Utils.findRequiredViewAsType(source, R.id.detail_state_line, "field 'detailStateLine'", ImageView.class);
    target.detailStateTitle = Utils.findRequiredViewAsType(source, R.id.detail_state_title, "field 'detailStateTitle'", TextView.class);
    target.detailStateTime = Utils.findRequiredViewAsType(source, R.id.detail_state_time, "field 'detailStateTime'", TextView.class);
    target.detailStateSubTitle = Utils.findRequiredViewAsType(source, R.id.detail_state_sub_title, "field 'detailStateSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailStateProcessItemCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailStateIcon = null;
    target.detailStateLine = null;
    target.detailStateTitle = null;
    target.detailStateTime = null;
    target.detailStateSubTitle = null;
  }
}
