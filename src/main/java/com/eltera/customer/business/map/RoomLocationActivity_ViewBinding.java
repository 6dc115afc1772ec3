/*
 * Connects RoomLocationActivity's mMapView to the map view in its layout when constructed, and
 * clears that reference on unbind.
 */
package com.eltera.customer.business.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.eltera.customer.R;

public class RoomLocationActivity_ViewBinding implements Unbinder {
    private RoomLocationActivity target;

    @UiThread
    public RoomLocationActivity_ViewBinding(RoomLocationActivity target) {
        // Uses the decor view as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomLocationActivity_ViewBinding(RoomLocationActivity target, View source) {
        this.target = target;

        // Fails if the layout lacks this id or the view is not a MapView.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomLocationActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target before the view reference is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
