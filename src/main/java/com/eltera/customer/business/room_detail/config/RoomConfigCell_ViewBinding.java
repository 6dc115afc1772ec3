/*
 * Binds RoomConfigCell's recycler field to the rv_room_config view inside the inflated section,
 * and clears it on unbind.
 */
package com.eltera.customer.business.room_detail.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class RoomConfigCell_ViewBinding implements Unbinder {
  private RoomConfigCell target;

  @UiThread
  public RoomConfigCell_ViewBinding(RoomConfigCell target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming mRvRoomConfig if the layout lacks the view
    // or the view has another type.
    target.mRvRoomConfig = Utils.findRequiredViewAsType(source, R.id.rv_room_config, "field 'mRvRoomConfig'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomConfigCell target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRoomConfig = null;
  }
}
