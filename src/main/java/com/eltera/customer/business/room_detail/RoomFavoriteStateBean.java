/*
 * Carries the server's answer to the favourite-state request; RoomDetailActivity copies is_collect
 * into its own flag.
 */
package com.eltera.customer.business.room_detail;

import java.io.Serializable;

/**
 * Whether the signed-in user has this room among the favourites.
 */
public class RoomFavoriteStateBean implements Serializable {

    private static final long serialVersionUID = 8840379017318040154L;
    public boolean is_collect;
}
