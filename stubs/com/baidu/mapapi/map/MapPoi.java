// Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map), written from this app's callers:
// a labelled place of the base map (the stand-in draws no base map, so it makes none itself).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {

    private final String uid;
    private final String name;
    private final LatLng position;

    public MapPoi(String uid, String name, LatLng position) {
        this.uid = uid;
        this.name = name;
        this.position = position;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
