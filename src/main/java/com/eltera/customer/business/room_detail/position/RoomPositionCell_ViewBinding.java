/*
 * Fills RoomPositionCell's five view fields from an inflated layout and clears them again. The
 * constructor finds each id under source and checks its class, failing when a required view is
 * absent or of another type. unbind clears the same fields and may run only once per binding.
 */
package com.eltera.customer.business.room_detail.position;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.eltera.customer.R;

public class RoomPositionCell_ViewBinding implements Unbinder {
  private RoomPositionCell target;

  @UiThread
  public RoomPositionCell_ViewBinding(RoomPositionCell target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mTvNeighborhood = Utils.findRequiredViewAsType(source, R.id.tv_neighborhood, "field 'mTvNeighborhood'", TextView.class);
    target.mLlNeighbourhood = Utils.findRequiredViewAsType(source, R.id.ll_neighbourhood, "field 'mLlNeighbourhood'", LinearLayout.class);
    target.mTvTransportation = Utils.findRequiredViewAsType(source, R.id.tv_transportation, "field 'mTvTransportation'", TextView.class);
    target.mLlTransportation = Utils.findRequiredViewAsType(source, R.id.ll_transportation, "field 'mLlTransportation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPositionCell target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the cell's references to its views, the map view included.
    target.mMapView = null;
    target.mTvNeighborhood = null;
    target.mLlNeighbourhood = null;
    target.mTvTransportation = null;
    target.mLlTransportation = null;
  }
}
