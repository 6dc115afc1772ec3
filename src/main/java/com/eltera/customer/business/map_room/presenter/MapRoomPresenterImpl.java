/*
 * Runs the map room info and map search requests through the core API and hands results back to
 * whichever view is bound. Each load method first disposes its own still-running subscriber, then
 * builds a new one and subscribes it to a request that runs on the io scheduler and delivers on
 * the Android main thread. The two subscribers are independent, so an info request never cancels a
 * search and vice versa. Delivery checks both that a view is bound and that it implements the
 * callback for that result kind; otherwise the result or error is dropped.
 */
package com.eltera.customer.business.map_room.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.map_room.contract.MapRoomContract;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.bean.MapRoomSearchResponse;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class MapRoomPresenterImpl extends MapRoomContract.MapRoomPresenter {

    /**
     * Held so the next loadMapRoomInfo can dispose it; only the most recent info request can reach
     * the view.
     */
    private BaseCallback<List<MapRoomInfoResponse>> infoSubscriber;
    /**
     * Same role as infoSubscriber, for search requests.
     */
    private BaseCallback<MapRoomSearchResponse> searchSubscriber;

    @Override
    public void loadMapRoomInfo(String cityId, Integer type, String lat, String lng, Integer queryNumber) {
        // Disposing an unfinished previous request keeps an older, slower response from arriving
        // after a newer one.
        if (infoSubscriber != null && !infoSubscriber.isDisposed()) {
            infoSubscriber.dispose();
        }
        infoSubscriber = new BaseCallback<List<MapRoomInfoResponse>>() {
            @Override
            public void onNext(@NonNull List<MapRoomInfoResponse> data) {
                // The bound view may be a SearchCallback instead, since MapRoomController attaches
                // a different listener per request; in that case the data is discarded.
                if (getView() != null && getView() instanceof MapRoomContract.RoomInfoCallback) {
                    MapRoomContract.RoomInfoCallback callback = (MapRoomContract.RoomInfoCallback) getView();
                    callback.onInfoLoaded(data);
                }
            }

            @Override
            protected void onHttpError(@NonNull HttpError throwable) {
                // The base handling runs first, then the description and business code go to the
                // view under the same type check as onNext.
                super.onHttpError(throwable);
                if (getView() != null && getView() instanceof MapRoomContract.RoomInfoCallback) {
                    MapRoomContract.RoomInfoCallback callback = (MapRoomContract.RoomInfoCallback) getView();
                    callback.onError(throwable.description, throwable.businessCode);
                }
            }
        };
        // Network work runs on the io scheduler and callbacks on the main thread, so view
        // callbacks can touch the UI directly.
        ApiManager.getInstance().getCoreApi()
                .getMapRooms(cityId, type, lat, lng, queryNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(infoSubscriber);
    }

    @Override
    public void loadMapRoomSearch(String cityId, String searchKey) {
        // Mirrors loadMapRoomInfo: a newer search disposes an unfinished earlier one.
        if (searchSubscriber != null && !searchSubscriber.isDisposed()) {
            searchSubscriber.dispose();
        }
        searchSubscriber = new BaseCallback<MapRoomSearchResponse>() {
            @Override
            public void onNext(@NonNull MapRoomSearchResponse data) {
                if (getView() != null && getView() instanceof MapRoomContract.SearchCallback) {
                    MapRoomContract.SearchCallback callback = (MapRoomContract.SearchCallback) getView();
                    callback.onSearchLoaded(data);
                }
            }

            @Override
            protected void onHttpError(@NonNull HttpError throwable) {
                super.onHttpError(throwable);
                if (getView() != null && getView() instanceof MapRoomContract.SearchCallback) {
                    MapRoomContract.SearchCallback callback = (MapRoomContract.SearchCallback) getView();
                    callback.onError(throwable.description, throwable.businessCode);
                }
            }
        };
        ApiManager.getInstance().getCoreApi()
                .getMapSearch(cityId, searchKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(searchSubscriber);
    }

}
