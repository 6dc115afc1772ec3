/*
 * Backs FavoriteListActivity with two requests, each run on the io scheduler, delivered on the
 * Android main thread and bound to the view's lifecycle through bindToLifecycle. loadRoomList
 * sends the page number and page size to getFavoriteRoomList and passes the reply, cast to
 * FavoriteRoomList, to showRoomList. removeFavorites sends the ids to collectRoom and passes the
 * string reply to onFavoriteChanged, which reloads the list on success. Each callback checks
 * getView() first, so a reply that arrives after the view is gone is dropped.
 */
package com.eltera.customer.business.favorite;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.FavoriteBody;
import com.eltera.customer.business.favorite.bean.FavoriteRoomList;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RoomListPresenterImpl extends FavoriteContract.RoomListPresenter {

    @Override
    public void loadRoomList(int page, int pageSize) {
        // Page and size travel as a map under the keys page and per_page.
        Map<String, Integer> options = new HashMap<>();
        options.put("page", page);
        options.put("per_page", pageSize);

        ApiManager.getInstance().getCoreApi().getFavoriteRoomList(options)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object favoriteListInfo) {
                        onRoomListLoaded((FavoriteRoomList) favoriteListInfo);
                    }

                    public void onRoomListLoaded(@io.reactivex.annotations.NonNull FavoriteRoomList favoriteListInfo) {
                        if (getView() != null) {
                            getView().showRoomList(favoriteListInfo);
                        }
                    }

                    @Override
                    protected void onError(@io.reactivex.annotations.NonNull HttpError error) {
                        // BaseCallback's own error handling runs first, then the view picks a
                        // full-screen error or a toast from its refreshing flag.
                        super.onError(error);
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }
                });
    }

    @Override
    public void removeFavorites(List<String> ids) {
        // The caller's list is passed as is; the activity hands over a fresh list from
        // getSelectedIds.
        ApiManager.getInstance().getCoreApi().collectRoom(new FavoriteBody(ids))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object response) {
                        onFavoriteChanged((String) response);
                    }

                    public void onFavoriteChanged(@io.reactivex.annotations.NonNull String response) {
                        if (getView() != null) {
                            getView().onFavoriteChanged(response);
                        }
                    }

                    @Override
                    protected void onError(@io.reactivex.annotations.NonNull HttpError error) {
                        super.onError(error);
                        if (getView() != null) {
                            // Removal failures go to showFavoriteError, which hides the loading
                            // dialog, rather than to showError, which would replace the list with
                            // an error view.
                            getView().showFavoriteError(error);
                        }
                    }
                });
    }
}
