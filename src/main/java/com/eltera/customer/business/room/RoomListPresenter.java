/*
 * Presenter that loads room pages and the filter-menu configuration from the core API and reports
 * results to the attached view. Requests run on the IO scheduler, deliver on the main thread and
 * are bound to the view's lifecycle. Every callback checks getView() because the view may be gone
 * by then. Filter data is cached as a raw JSON string in ConfigPrefs, and both the cache check and
 * getRentTypeTitle parse that string with Gson.
 */
package com.eltera.customer.business.room;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.room.tab.rent.TabRentBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.StringUtils;
import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * 房源列表页面的Presenter
 */
public class RoomListPresenter extends RoomListContract.BaseRoomListPresenter {


    @Override
    public BaseCallback<RoomListBean> requestRooms(Map<String, String> params) {
        // onStart shows loading and onNext passes the page on; onHttpError runs the base handling
        // first, then reports the failure.
        BaseCallback<RoomListBean> callback = new BaseCallback<RoomListBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showRequestRoomsLoading();
                }
            }

            @Override
            public void onNext(@NonNull RoomListBean bean) {
                if (getView() != null) {
                    getView().requestRoomsSuccess(bean);
                }
            }

            @Override
            protected void onHttpError(@NonNull HttpError error) {
                super.onHttpError(error);
                if (getView() != null) {
                    getView().requestRoomsFailure(error);
                }
            }
        };

        ApiManager.getInstance().getCoreApi()//
                .getRoomList(params)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())             // 指定 Subscriber 的回调发生在主线程
                .compose(bindToLifecycle())//绑定生命周期
                .subscribe(callback);
        // Returns the same callback already subscribed above, so the caller holds the live
        // subscriber.
        return callback;
    }


    /**
     * 加载筛选菜单的数据
     * 1. 获取缓存
     * 2. 请求接口并保存缓存
     */
    void loadFilterData() {
        // A network request is made when no parseable cache exists or no view is attached.
        // Otherwise the cached data is used and the view is told at once.
        if (getCachedFilterData() == null || getView() == null) {
            ApiManager.getInstance().getCoreApi()//
                    .getRoomConds(CityPrefs.getCachedCityId())//
                    .subscribeOn(Schedulers.io())//
                    .observeOn(AndroidSchedulers.mainThread())             // 指定 Subscriber 的回调发生在主线程
                    .compose(bindToLifecycle())//绑定生命周期
                    .subscribe(new BaseCallback<String>() {
                        @Override
                        public void onNext(@NonNull String string) {
                            // The raw JSON string is stored unparsed; readers parse it later with
                            // Gson.
                            saveFilterData(string);
                        }

                        public void saveFilterData(@NonNull String string) {
                            ConfigPrefs.saveRoomFilterData(string);
                            if (getView() != null) {
                                getView().onFilterDataRspSuccess();
                            }
                        }
                    });
        } else {
            if (getView() != null) {
                getView().onFilterDataRspSuccess();
            }
        }
    }


    /**
     * 获取缓存的到筛选菜单数据
     */
    private RoomFilterDataBean getCachedFilterData() {
        RoomFilterDataBean bean  = null;
        String             cache = ConfigPrefs.getRoomFilterData();
        if (!StringUtils.isBlank(cache)) {
            // A malformed cache string is treated as no cache, which makes loadFilterData request
            // fresh data.
            try {
                Gson gson = new Gson();
                bean = gson.fromJson(cache, RoomFilterDataBean.class);
            } catch (Exception e) {
                bean = null;
                e.printStackTrace();
            }
        }
        return bean;
    }


    /**
     * 获取rentType的title
     */
    public String getRentTypeTitle(String rentType) {
        // Blank input returns an empty string without reading the cache.
        if (StringUtils.isBlank(rentType)) {
            return "";
        }

        String            cache             = ConfigPrefs.getRoomFilterData();
        Gson              gson              = new Gson();
        RoomFilterDataBean roomFilterDataBean;
        try {
            roomFilterDataBean = gson.fromJson(cache, RoomFilterDataBean.class);
        } catch (Exception e) {
            roomFilterDataBean = new RoomFilterDataBean();
        }
        // 缓存为空时Gson返回null
        if (roomFilterDataBean == null) {
            roomFilterDataBean = new RoomFilterDataBean();
        }

        if (roomFilterDataBean.rent_types != null && roomFilterDataBean.rent_types.data != null) {
            for (TabRentBean.TabRentChildBean child : roomFilterDataBean.rent_types.data) {
                // Matches by code and returns the first matching child's title, e.g. rentType "2"
                // returns the title of the first child whose code is "2". No match, or a cache
                // that is empty or unparsable, yields "".
                if (child.code.equals(rentType)) {
                    return child.title;
                }
            }
        }
        return "";
    }


}
