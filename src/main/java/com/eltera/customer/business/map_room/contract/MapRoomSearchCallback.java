/*
 * Receives a search result or an error message and code forwarded by MapRoomController.
 */
package com.eltera.customer.business.map_room.contract;

import com.eltera.customer.business.map_room.bean.MapRoomSearchResponse;

public interface MapRoomSearchCallback {

    void onSearchLoaded(MapRoomSearchResponse result);

    void onError(String message, String code);

}
