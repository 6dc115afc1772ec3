/*
 * Holds a level number and a list of MapRoomInfoResponse markers; values are stored as given.
 */
package com.eltera.customer.business.map_room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Map search result: level is a LevelType value (1 district, 2 business, 3 community); the first of datas positions the map.
 */
public class MapRoomSearchResponse implements Serializable {
    /**
     * level reads 0 until set, which is none of the values listed above.
     */
    private int level;
    /**
     * The list may be null or empty, so check its size before reading the first element.
     */
    private List<MapRoomInfoResponse> datas;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<MapRoomInfoResponse> getDatas() {
        return datas;
    }

    public void setDatas(List<MapRoomInfoResponse> datas) {
        this.datas = datas;
    }
}
