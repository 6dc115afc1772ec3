/*
 * Binds the four views of the map-room layout to the activity's fields by id, and releases them
 * again. The one-argument constructor searches the activity window's decor view. The required-view
 * lookups throw when an id is missing or the view has the wrong type. unbind nulls every field.
 */
package com.eltera.customer.business.map_room.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.eltera.customer.R;
import com.eltera.customer.business.map_room.cell.MapRoomListCell;
import com.eltera.customer.business.map_room.cell.MapRoomToolbarCell;

public class MapRoomActivity_ViewBinding implements Unbinder {
    private MapRoomActivity target;

    @UiThread
    public MapRoomActivity_ViewBinding(MapRoomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapRoomActivity_ViewBinding(MapRoomActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mCover = Utils.findRequiredView(source, R.id.cover, "field 'mCover'");
        target.mCellToolbar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mCellToolbar'", MapRoomToolbarCell.class);
        target.mCellList = Utils.findRequiredViewAsType(source, R.id.cell_list, "field 'mCellList'", MapRoomListCell.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MapRoomActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mCover = null;
        target.mCellToolbar = null;
        target.mCellList = null;
    }
}
