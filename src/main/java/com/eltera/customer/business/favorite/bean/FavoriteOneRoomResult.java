/*
 * Holds two public fields with no accessors; is_collect is a primitive, so it reads false until
 * set.
 */
package com.eltera.customer.business.favorite.bean;

import java.io.Serializable;

/**
 * Answer to adding one room to the favourites. is_collect is the room's state afterwards.
 */
public class FavoriteOneRoomResult implements Serializable {

    private static final long serialVersionUID = -2818455360021968870L;
    public String room_id;
    public boolean is_collect;
}
