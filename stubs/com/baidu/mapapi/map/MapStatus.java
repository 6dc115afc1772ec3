// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map), written from this app's
// callers: what the map shows (centre, zoom level, where the centre sits on screen, visible bounds).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;
    public final Point targetScreen;
    /** The visible area; set on the statuses the map hands out, null on built ones. */
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, float rotate, float overlook, Point targetScreen, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
        this.targetScreen = targetScreen;
        this.bound = bound;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + ", targetScreen=" + targetScreen
                + ", bound=" + (bound == null ? null : bound.southwest + " / " + bound.northeast) + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float rotate = Float.NaN;
        private float overlook = Float.NaN;
        private Point targetScreen;

        public Builder() {
        }

        public Builder(MapStatus previous) {
            this.target = previous.target;
            this.zoom = previous.zoom;
            this.rotate = previous.rotate;
            this.overlook = previous.overlook;
            this.targetScreen = previous.targetScreen;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        /** Fields left unset (null / NaN) keep the map's current value when applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom, rotate, overlook, targetScreen, null);
        }
    }
}
