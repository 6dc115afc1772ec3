/*
 * Starts background requests whose responses are written into preferences or broadcast over
 * EventBus, so callers never handle results themselves. registerDeviceAndSync is the entry chain:
 * it registers the device and saves the returned bean. When that call finishes, it launches the
 * config, banner, home data, filter and user-info syncs. Those five requests run side by side and
 * none waits for another. Several of them read the cached city id from CityPrefs when they are
 * built, so they use whatever city was stored before they start. The statistics methods send an
 * event id with a string argument and discard the reply.
 */
package com.eltera.customer.api;

import com.eltera.customer.api.body.DeviceRegisterBody;
import com.eltera.customer.business.bean.DeviceBean;
import com.eltera.customer.business.bean.MessageStateBean;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.LoginEvent;
import com.eltera.customer.event.MessageEvent;
import com.moor.imkf.gson.Gson;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 功能：网络请求Helper类，直接启动异步网络请求（内部会做存储cache等操作）<br>
 * 使用场合：避免在类中重复写大部分请求成功的存储操作的变量
 */
public class ApiRequester {

    /**
     * 注册设备
     */
    public static void registerDeviceAndSync() {
        ApiManager.getInstance().getCoreApi()
                .registerDevice(new DeviceRegisterBody())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<DeviceBean>() {
                    // The follow-up syncs hang off the end of the register call, not off a bean
                    // arriving. They are all launched at once, so the banner, home and filter
                    // requests read the city id that was cached before syncAppConfig's new city
                    // list is saved.
                    @Override
                    protected void onFinished() {
                        // Runs the base class's finish handling before starting the follow-up
                        // requests.
                        super.onFinished();
                        syncAppConfig();
                        syncIndexData();
                        syncShoppingDistrict();
                        syncActiveData();
                        syncUserInfo();
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull DeviceBean deviceBean) {
                        // No observeOn is set, so this save runs on the io thread that made the
                        // request.
                        ConfigPrefs.saveDeviceBean(deviceBean);
                    }
                });
    }

    /**
     * 同步 App 配置
     */
    public static void syncAppConfig() {
        ApiManager.getInstance().getCoreApi()
                .getCityList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String nodeData) {
                        // The city list is stored as the raw response string.
                        CityPrefs.saveCityData(nodeData);
                    }
                });
    }

    /**
     * 同步首页广告数据
     */
    public static void syncIndexData(){
        // Takes the city id cached at call time and the index page type.
        ApiManager.getInstance().getCoreApi()
                .getBanners(CityPrefs.getCachedCityId(), ApiUrls.PageNames.index)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String homeBanner) {
                        ConfigPrefs.saveHomeBanner(homeBanner);
                    }
                });

    }

    /**
     * 同步首页数据
     */
    public static void syncShoppingDistrict(){
        // Requests the app index data, not getShoppingDistrictData, and stores it as the home
        // data.
        ApiManager.getInstance().getCoreApi()
                .getAppIndexData(CityPrefs.getCachedCityId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String appIndexData) {
                        ConfigPrefs.saveHomeData(appIndexData);
                    }
                });
    }

    /**
     * 同步用户信息
     */
    public static void syncUserInfo() {
        // No request is made at all when no user is logged in.
        if (UserPrefs.isLoggedIn()) {
            ApiManager.getInstance().getCoreApi()
                    .getUserInfo()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseCallback<UserBean>() {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull UserBean userItem) {
                            // Only a non-null user is saved and announced. LoginEvent.LOGIN is
                            // posted on every successful refresh, not only at sign-in.
                            if (userItem != null) {
                                UserPrefs.saveUser(userItem);
                                EventBus.getDefault().post(
                                        new LoginEvent(LoginEvent.LOGIN));
                            }
                        }
                    });
        }
    }

    /**
     * 同步我的消息最新的标记
     * <p>首页和个人中心的角标调用这个接口</p>
     */
    public static void syncMessageState() {
        ApiManager.getInstance().getCoreApi()
                .hasMessage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<MessageStateBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull MessageStateBean bean) {
                        // A null bean is reported as a count of 0. The badge event still fires,
                        // with count 0.
                        int count = bean != null ? bean.count : 0;
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_HOME_AND_CENTER_MESSAGE, count));
                    }
                });
    }

    /**
     * 同步帅选项
     * 房源详情条件筛选 / 搜索结果页条件筛选
     */
    public static void syncActiveData() {
        // Filter options for the cached city are saved as a raw string.
        ApiManager.getInstance().getCoreApi().
                getRoomConds(CityPrefs.getCachedCityId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String roomFilterData) {
                        ConfigPrefs.saveRoomFilterData(roomFilterData);
                    }
                });
    }

    /**
     * 归档打点
     */
    public static void logEvent(String eventId) {
        // Sends an empty string as the args value.
        logEventWithArgs(eventId, "");
    }

    /**
     * 带参数的归档打点
     */
    public static void logEventWithArgs(String eventId, String args) {
        // The response is ignored, because onNext does nothing.
        ApiManager.getInstance().getCoreApi()
                .logStatistics(eventId, args)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String data) {}
                });
    }

    /**
     *使用 Map 做为参数请求数据
     */
    public static void logEventWithMap(String evenId, Map<String, String> argsMap) {

        // Logs the JSON at error level, then serializes the map again for the request. A one-entry
        // map {k=v} is sent as args={"k":"v"}.
        Logger.e (new Gson().toJson(argsMap));
        ApiManager.getInstance().getCoreApi()
                .logStatistics(evenId, new Gson().toJson(argsMap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String data) {

                    }
                });
    }


}
