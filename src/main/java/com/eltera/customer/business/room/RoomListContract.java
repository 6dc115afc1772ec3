/*
 * Pairs the room list screen with its presenter. The presenter requests room pages and filter data
 * and reports loading, success and failure back through RoomListView.
 */
package com.eltera.customer.business.room;

import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.Map;

/**
 * 房源列表页面的契约类
 */
public class RoomListContract {

    public interface RoomListView extends PresenterBound<BaseRoomListPresenter> {
        void showRequestRoomsLoading();

        void requestRoomsSuccess(RoomListBean bean);

        void requestRoomsFailure(HttpError error);

        /** 加载筛选菜单的数据成功 */
        void onFilterDataRspSuccess();

        void onFilterDataRspFailure();
    }

    public abstract static class BaseRoomListPresenter extends BasePresenter<RoomListView> {

        /**
         * Starts a room request with the given query parameters and returns the callback that
         * handles it, so the caller keeps a handle on the running request.
         */
        public abstract BaseCallback<RoomListBean> requestRooms(Map<String, String> params);

        abstract void loadFilterData();
    }
}
