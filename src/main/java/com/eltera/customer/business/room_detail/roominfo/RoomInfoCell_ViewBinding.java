/*
 * Connects RoomInfoCell's list field to the inflated view and clears it again on unbind.
 */
package com.eltera.customer.business.room_detail.roominfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayout;

public class RoomInfoCell_ViewBinding implements Unbinder {
  private RoomInfoCell target;

  @UiThread
  public RoomInfoCell_ViewBinding(RoomInfoCell target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no listLayout view or that view is not a
    // LinearListLayout, so a mismatched layout fails here rather than later.
    target.mLinearListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mLinearListLayout'", LinearListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoCell target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearListLayout = null;
  }
}
