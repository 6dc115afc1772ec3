/*
 * Sits between the map screen and the data layer, turning map zoom into a query level and routing
 * three kinds of requests to caller-supplied callbacks. Map info and search share one
 * MapRoomPresenterImpl; each call attaches the listener for its own result kind before loading,
 * and the presenter delivers only to a view of the matching type. Room list requests go through a
 * separate RoomListPresenter that is created lazily on the first call. The internal listeners
 * forward to the callbacks set by the caller and do nothing while those are null.
 */
package com.eltera.customer.business.map_room.util;

import com.baidu.mapapi.model.LatLng;
import com.eltera.customer.business.map_room.contract.MapRoomContract;
import com.eltera.customer.business.map_room.contract.MapRoomInfoCallback;
import com.eltera.customer.business.map_room.contract.MapRoomSearchCallback;
import com.eltera.customer.business.map_room.contract.RoomListCallback;
import com.eltera.customer.business.map_room.presenter.MapRoomPresenterImpl;
import com.eltera.customer.business.map_room.bean.LevelType;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.bean.MapRoomSearchResponse;
import com.eltera.customer.business.room.RoomListBean;
import com.eltera.customer.business.room.RoomListContract;
import com.eltera.customer.business.room.RoomListPresenter;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import java.util.List;
import java.util.Map;

public class MapRoomController {

    /**
     * Zoom bands are decided by the Min values alone, in toLevelType; each band runs up to the
     * next band's Min.
     */
    public static final float zoomDistrictMin = 12.0F;

    public static final float zoomDistrictMax = 13.0F;

    public static final float zoomBusinessMin = 14.0F;

    public static final float zoomBusinessMax = 15.0F;

    public static final float zoomCommunityMin = 16.0F;

    public static final float zoomCommunityMax = 17.0F;

    /**
     * A page size for room lists; not read by any method in this class.
     */
    public static final int pageSize = 10;

    /**
     * Level codes start at 1000 and are stored or returned only through setLevel and getLevel;
     * they are distinct from LevelType's 0 to 3.
     */
    public static final int levelNone = 1000;

    public static final int levelDistrict = 1001;

    public static final int levelBusiness = 1002;

    public static final int levelCommunity = 1003;

    private int level = levelNone;

    private MapRoomInfoCallback infoCallback;

    private MapRoomSearchCallback searchCallback;

    private MapRoomPresenterImpl presenter = new MapRoomPresenterImpl();

    private BaseCallback<RoomListBean> roomRequest;

    private RoomListPresenter roomListRequester;

    private RoomListCallback roomView;

    /**
     * Examples: 13.5 is at least 12 and below 14, so DISTRICT; 15.5 gives BUSINESS; 18 gives
     * COMMUNITY; 11 gives NONE.
     */
    public LevelType toLevelType(float zoom) {
        if (zoom >= zoomDistrictMin && zoom < zoomBusinessMin) {
            return LevelType.DISTRICT;
        } else if (zoom >= zoomBusinessMin && zoom < zoomCommunityMin) {
            return LevelType.BUSINESS;
        } else if (zoom >= zoomCommunityMin) {
            return LevelType.COMMUNITY;
        }
        return LevelType.NONE;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 请求地图房源.
     *
     * @param zoom  缩放等级
     * @param cityId  城市ID
     * @param center 地图中心位置
     */
    public void requestMapRooms(float zoom, String cityId, LatLng center, Integer distance) {
        // Starts at the NONE type so a zoom below 12 falls through the switch unchanged.
        Integer type = LevelType.NONE.getType();
        switch (toLevelType(zoom)) {
            case DISTRICT:
                type = LevelType.DISTRICT.getType();
                break;
            case BUSINESS:
                type = LevelType.BUSINESS.getType();
                break;
            case COMMUNITY:
                type = LevelType.COMMUNITY.getType();
                break;
        }
        // No request is sent when the zoom is below every band, the map has no center, or the
        // distance is not positive.
        if (type == LevelType.NONE.getType() || center == null || distance <= 0) {
            // 不请求数据
            return;
        }
        // The info listener must be attached before loading, because the presenter only delivers
        // to a bound RoomInfoCallback.
        presenter.attachView(infoListener);
        // Coordinates go out as decimal strings and the distance becomes the request's
        // queryNumber.
        presenter.loadMapRoomInfo(cityId, type, String.valueOf(center.latitude), String.valueOf(center.longitude), distance);
    }

    /**
     * Bound to the presenter for info requests; forwards results only while a caller callback is
     * set.
     */
    private MapRoomContract.RoomInfoCallback infoListener = new MapRoomContract.RoomInfoCallback() {
        @Override
        public void onInfoLoaded(List<MapRoomInfoResponse> data) {
            if (infoCallback != null) {
                infoCallback.onInfoLoaded(data);
            }
        }

        @Override
        public void onError(String message, String code) {
            if (infoCallback != null) {
                infoCallback.onError(message, code);
            }
        }
    };

    public void setInfoCallback(MapRoomInfoCallback infoCallback) {
        this.infoCallback = infoCallback;
    }

    /**
     * 地图搜索.
     *
     * @param cityId 城市id
     * @param searchKey 搜索关键字
     */
    public void searchRooms(String cityId, String searchKey) {
        // Re-binds the shared presenter to the search listener; until requestMapRooms attaches the
        // info listener again, info results have no matching view.
        presenter.attachView(searchListener);
        presenter.loadMapRoomSearch(cityId, searchKey);
    }

    private MapRoomContract.SearchCallback searchListener = new MapRoomContract.SearchCallback() {
        @Override
        public void onSearchLoaded(MapRoomSearchResponse response) {
            if (searchCallback != null) {
                searchCallback.onSearchLoaded(response);
            }
        }

        @Override
        public void onError(String message, String code) {
            if (searchCallback != null) {
                searchCallback.onError(message, code);
            }
        }
    };

    public void setSearchCallback(MapRoomSearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    /**
     * 请求房源
     * @param filter 过滤选项
     */
    public void requestRooms(Map<String, String> filter) {
        // The room list presenter and its listener are set up once and reused by later calls.
        if (roomListRequester == null) {
            roomListRequester = new RoomListPresenter();
            roomListRequester.attachView(roomListener);
        }
        // Disposing the unfinished request first keeps an earlier filter's response from
        // overwriting a later one.
        if (roomRequest != null && !roomRequest.isDisposed()) {
            roomRequest.dispose();
        }
        roomRequest = roomListRequester.requestRooms(filter);
    }

    /**
     * Adapts RoomListPresenter's view interface to RoomListCallback; the two filter-data callbacks
     * are deliberately empty.
     */
    private RoomListContract.RoomListView roomListener = new RoomListContract.RoomListView() {
        @Override
        public void showRequestRoomsLoading() {
            if (roomView != null) {
                roomView.onLoading();
            }
        }

        @Override
        public void requestRoomsSuccess(RoomListBean result) {
            if (roomView != null) {
                roomView.onRoomsLoaded(result);
            }
        }

        @Override
        public void requestRoomsFailure(HttpError e) {
            if (roomView != null) {
                roomView.onError(e.description, e.businessCode);
            }
        }

        @Override
        public void onFilterDataRspSuccess() {

        }

        @Override
        public void onFilterDataRspFailure() {

        }
    };

    public void setRoomView(RoomListCallback roomView) {
        this.roomView = roomView;
    }

    /**
     * Same effect as setRoomView.
     */
    public void setRoomListCallback(RoomListCallback roomView) {
        setRoomView(roomView);
    }

}
