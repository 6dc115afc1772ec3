// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map), written from this app's callers:
// an icon pinned at a map position (anchored at its bottom centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f;
    float anchorY = 1.0f;
    String title;

    Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Puts this marker above the others (it also wins taps where they overlap). */
    public void setToTop() {
        if (map != null) {
            map.moveToTop(this);
        }
    }
}
