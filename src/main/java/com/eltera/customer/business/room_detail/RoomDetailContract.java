/*
 * Pairs the room detail screen with its presenter. The view calls the four presenter requests, and
 * the presenter reports back through the matching RoomDetailView methods. loadFavoriteState has
 * only a success callback, so a failed state request reaches no view method here.
 */
package com.eltera.customer.business.room_detail;

import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

/**
 * Room detail screen: the room, and the signed-in user's favourite state for it.
 */
public class RoomDetailContract {

    public interface RoomDetailView extends PresenterBound<RoomDetailPresenterBase> {

        void requestRoomsSuccess(RoomBean room);

        void requestRoomsFailure(HttpError error);

        void onFavoriteStateRspSuccess(RoomFavoriteStateBean bean);

        void onFavoriteSuccess();

        void onFavoriteFail(HttpError error);

        void onFavoriteCancelSuccess();

        void onFavoriteCancelFail(HttpError error);
    }

    /**
     * The abstract methods are package-private, so only a presenter in this package can implement
     * them.
     */
    abstract static class RoomDetailPresenterBase extends BasePresenter<RoomDetailView> {

        abstract void loadRoom(String roomId, String rentType);

        abstract void loadFavoriteState(String roomId);

        abstract void addFavorite(String roomId);

        abstract void cancelFavorite(String roomId);
    }
}
