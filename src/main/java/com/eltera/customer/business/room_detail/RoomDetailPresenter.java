/*
 * Loads a room's details and favorite state from the API, and adds or removes the room as a
 * favorite, passing each outcome to the attached view. Each method builds one request that runs on
 * the io scheduler and is observed on the Android main thread. Results reach the view only after a
 * getView() null check, so a detached view simply drops them. A successfully loaded room is also
 * saved to the browse list on its own background thread, keyed by its id, together with the raw
 * JSON it came from.
 */
package com.eltera.customer.business.room_detail;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.FavoriteBody;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomBody;
import com.eltera.customer.business.favorite.bean.FavoriteOneRoomResult;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.db.dao.BrowseListDao;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.StringUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailPresenter extends RoomDetailContract.RoomDetailPresenterBase {
    @Override
    void loadRoom(String roomId, String rentType) {

        // The detail arrives as a raw JSON string and is parsed in this callback, not by the API
        // layer. compose(bindToLifecycle()) ties the subscription to the lifecycle that the base
        // presenter binds to.
        ApiManager.getInstance().getExtendedApi().getRoomDetail(roomId, rentType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The callback hands over an Object; for this request it is the response
                        // body as a String.
                        handleRoomResponse((String) o);
                    }

                    @Override
                    protected void onFinished() {
                        // This only defers to the base callback, so no separate finish signal
                        // reaches the view from here.
                        super.onFinished();
                    }

                    public void handleRoomResponse(@NonNull String json) {
                        // A null or blank body does nothing at all: the view gets neither
                        // requestRoomsSuccess nor requestRoomsFailure.
                        if (!StringUtils.isBlank(json)) {
                            // A new Gson instance parses each response into a RoomBean.
                            final RoomBean room = new Gson().fromJson(json, RoomBean.class);
                            if (getView() != null) {
                                getView().requestRoomsSuccess(room);
                            }
                            // The database write runs on a fresh thread after the view already has
                            // the room, so saving never delays the display or blocks the main
                            // thread. The thread captures both the parsed room (for its id) and
                            // the original json.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    BrowseListDao.create(AppContext.getContext()).saveBrowse(room.id, json);
                                }
                            }).start();
                        }
                    }

                    @Override
                    protected void onError(@NonNull HttpError e) {
                        // The base callback handles the error first; only then does the view get
                        // the same HttpError.
                        super.onError(e);
                        if (getView() != null) {
                            getView().requestRoomsFailure(e);
                        }
                    }
                });
    }

    @Override
    void loadFavoriteState(String roomId) {
        // Unlike the other three requests here, this one is not composed with bindToLifecycle()
        // and overrides no onError, so a failure gets only the base callback's handling.
        ApiManager.getInstance().getCoreApi().getRoomCollectStatus(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleFavoriteState((RoomFavoriteStateBean) o);
                    }

                    public void handleFavoriteState(@NonNull RoomFavoriteStateBean bean) {
                        if (getView() != null) {
                            getView().onFavoriteStateRspSuccess(bean);
                        }
                    }
                });
    }

    @Override
    void addFavorite(String roomId) {
        // The body carries the single room id. The returned FavoriteOneRoomResult is not read; any
        // successful emission counts as favorited.
        ApiManager.getInstance().getCoreApi()
                .updateFavoriteRoom(new FavoriteOneRoomBody(roomId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleAddResult((FavoriteOneRoomResult) o);
                    }

                    public void handleAddResult(@NonNull FavoriteOneRoomResult result) {
                        if (getView() != null) {
                            getView().onFavoriteSuccess();
                        }
                    }

                    @Override
                    protected void onError(@NonNull HttpError e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().onFavoriteFail(e);
                        }
                    }
                });
    }

    @Override
    void cancelFavorite(String roomId) {
        // FavoriteBody takes a list of ids, so the one id is wrapped in a one-element list.
        List<String> roomIds = new ArrayList<>();
        roomIds.add(roomId);
        ApiManager.getInstance().getCoreApi().collectRoom(new FavoriteBody(roomIds))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The String response is cast but never inspected; any emission means the
                        // cancel succeeded.
                        handleCancelResult((String) o);
                    }

                    public void handleCancelResult(@NonNull String response) {
                        if (getView() != null) {
                            getView().onFavoriteCancelSuccess();
                        }
                    }

                    @Override
                    protected void onError(@NonNull HttpError e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().onFavoriteCancelFail(e);
                        }
                    }
                });
    }
}
