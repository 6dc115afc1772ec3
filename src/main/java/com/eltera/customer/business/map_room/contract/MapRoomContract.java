/*
 * Declares the presenter that loads map room info by zoom level and map search results by keyword,
 * plus one view callback per result kind. The implementation delivers each result only when its
 * bound view is the matching callback type. One presenter can therefore serve both requests by
 * switching which callback is bound before each call. Both callbacks report failures as a message
 * and a business code.
 */
package com.eltera.customer.business.map_room.contract;

import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.bean.MapRoomSearchResponse;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

import java.util.List;

public class MapRoomContract {

    public static abstract class MapRoomPresenter extends BasePresenter<PresenterBound> {

        /**
         * @param cityId         城市ID
         * @param searchKey      搜索关键字
         */
        public abstract void loadMapRoomSearch(String cityId, String searchKey);

        /**
         * @param cityId         城市ID
         * @param type           查询级别1区域2商圈3小区
         * @param lat            纬度
         * @param lng            经度
         */
        public abstract void loadMapRoomInfo(String cityId, Integer type, String lat, String lng, Integer queryNumber);

    }

    public interface RoomInfoCallback extends PresenterBound<MapRoomPresenter> {

        /**
         * Called on the main thread with the list returned for the latest info request.
         */
        void onInfoLoaded(List<MapRoomInfoResponse> data);

        void onError(String message, String code);

    }

    public interface SearchCallback extends PresenterBound<MapRoomPresenter> {

        void onSearchLoaded(MapRoomSearchResponse response);

        void onError(String message, String code);

    }

}
