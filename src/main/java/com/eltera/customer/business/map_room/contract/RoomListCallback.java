/*
 * Receives the loading signal, loaded room list or error forwarded by MapRoomController.
 */
package com.eltera.customer.business.map_room.contract;

import com.eltera.customer.business.room.RoomListBean;

public interface RoomListCallback {

    void onLoading();

    void onRoomsLoaded(RoomListBean result);

    void onError(String message, String code);

}
