/*
 * Holds one map marker: an int id, a title, a ready-made room-count text and coordinates kept as
 * strings. Nothing is parsed or checked here.
 */
package com.eltera.customer.business.map_room.bean;

import java.io.Serializable;

/**
 * One map marker: a district, business circle or community, with its room count text. lat/lng are decimal strings.
 */
public class MapRoomInfoResponse implements Serializable {
    private int id;
    private String title;
    /**
     * This is display text, not a number, so it cannot be summed or compared numerically.
     */
    private String room_num_desc;
    /**
     * Coordinates must be parsed before use, for example Double.parseDouble("31.23") gives 31.23;
     * null throws NullPointerException and "" throws NumberFormatException.
     */
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoom_num_desc() {
        return room_num_desc;
    }

    public void setRoom_num_desc(String room_num_desc) {
        this.room_num_desc = room_num_desc;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
