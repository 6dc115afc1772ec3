/*
 * Receives room info lists or an error message and code, forwarded from MapRoomController's info
 * listener.
 */
package com.eltera.customer.business.map_room.contract;

import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;

import java.util.List;

public interface MapRoomInfoCallback {

    void onInfoLoaded(List<MapRoomInfoResponse> result);

    void onError(String message, String code);

}
