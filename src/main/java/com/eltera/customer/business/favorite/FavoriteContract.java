/*
 * Declares the two view and presenter pairs of the favorites feature: a paged room list and a
 * single-room screen. Each view has one success callback for loading, one for a changed favorite
 * that receives the raw response string, and separate error callbacks for load failures and for
 * favorite-change failures, so the view can react to them differently. Both presenters declare
 * removeFavorites, and each view is bound to its own presenter type.
 */
package com.eltera.customer.business.favorite;

import com.eltera.customer.business.favorite.bean.FavoriteOneRoomBody;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomResult;
import com.eltera.customer.business.favorite.bean.FavoriteRoomList;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class FavoriteContract {

    public interface RoomListView extends PresenterBound<RoomListPresenter> {
        void showRoomList(FavoriteRoomList favoriteRoomList);

        void showError(HttpError error);

        void onFavoriteChanged(String response);

        void showFavoriteError(HttpError error);
    }

    public abstract static class RoomListPresenter extends BasePresenter<RoomListView> {
        /**
         * The list activity passes a 1-based page number and a fixed page size.
         */
        public abstract void loadRoomList(int page, int pageSize);

        public abstract void removeFavorites(List<String> ids);

    }

    public interface OneRoomView extends PresenterBound<OneRoomPresenter> {
        void showOneRoomResult(FavoriteOneRoomResult favoriteOneRoomResult);

        void showError(HttpError error);

        void onFavoriteChanged(String response);

        void showFavoriteError(HttpError error);
    }

    public abstract static class OneRoomPresenter extends BasePresenter<OneRoomView> {
        public abstract void loadOneRoom(FavoriteOneRoomBody body);

        public abstract void removeFavorites(List<String> ids);
    }
}
