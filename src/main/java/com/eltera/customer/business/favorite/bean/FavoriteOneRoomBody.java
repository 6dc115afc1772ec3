/*
 * Holds the id of one room as a string, given through the constructor; the field is public and can
 * be reassigned.
 */
package com.eltera.customer.business.favorite.bean;

import java.io.Serializable;

/**
 * Body naming the one room to add to the favourites.
 */
public class FavoriteOneRoomBody implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable while the fields stay the same.
     */
    private static final long serialVersionUID = 5786931264908213562L;
    public String room_id;

    public FavoriteOneRoomBody(String room_id) {
        this.room_id = room_id;
    }
}
