/*
 * Presents the single-room favorite screen. Each method starts a request through ApiManager's core
 * API on the io scheduler, delivers the result on the Android main thread and ties the
 * subscription to the view's lifecycle with bindToLifecycle. loadOneRoom posts the body to
 * updateFavoriteRoom and passes the reply, cast to FavoriteOneRoomResult, to showOneRoomResult.
 * removeFavorites posts the ids to collectRoom and passes the reply, cast to String, to
 * onFavoriteChanged. Failures reach showError or showFavoriteError after BaseCallback's own
 * onError runs, and every callback checks getView() first, so replies arriving after the view is
 * gone are dropped.
 */
package com.eltera.customer.business.favorite;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.FavoriteBody;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomBody;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomResult;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OneRoomPresenterImpl extends FavoriteContract.OneRoomPresenter {

    @Override
    public void loadOneRoom(FavoriteOneRoomBody body) {
        ApiManager.getInstance().getCoreApi().updateFavoriteRoom(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object favoriteOneRoomResult) {
                        onOneRoomLoaded((FavoriteOneRoomResult) favoriteOneRoomResult);
                    }

                    public void onOneRoomLoaded(@io.reactivex.annotations.NonNull FavoriteOneRoomResult favoriteOneRoomResult) {
                        if (getView() != null) {
                            getView().showOneRoomResult(favoriteOneRoomResult);
                        }
                    }

                    @Override
                    protected void onError(@io.reactivex.annotations.NonNull HttpError error) {
                        // BaseCallback's handling runs before the view is told.
                        super.onError(error);
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }
                });

    }

    @Override
    public void removeFavorites(List<String> ids) {
        // The ids are copied into a new list before the body is built, so later changes to the
        // caller's list do not reach the request.
        ApiManager.getInstance().getCoreApi().collectRoom(new FavoriteBody(new ArrayList<String>(ids)))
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
                            // Removal failures use the favorite error callback, so the view can
                            // tell them apart from a failed room load.
                            getView().showFavoriteError(error);
                        }
                    }
                });
    }
}
