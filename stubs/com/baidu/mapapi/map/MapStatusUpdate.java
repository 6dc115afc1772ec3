// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map), written from this app's
// callers: a change to apply to the map's status (fields left unset keep their value).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
