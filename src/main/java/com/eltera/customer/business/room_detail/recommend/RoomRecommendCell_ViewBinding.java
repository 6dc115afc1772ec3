/*
 * Fills RoomRecommendCell's list layout field from an inflated layout and clears it on unbind.
 * Binding fails if listLayout is missing or of another type.
 */
package com.eltera.customer.business.room_detail.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayout;

public class RoomRecommendCell_ViewBinding implements Unbinder {
  private RoomRecommendCell target;

  @UiThread
  public RoomRecommendCell_ViewBinding(RoomRecommendCell target, View source) {
    this.target = target;

    target.mLinearListLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'mLinearListLayout'", LinearListLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRecommendCell target = this.target;
    // unbind runs once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearListLayout = null;
  }
}
