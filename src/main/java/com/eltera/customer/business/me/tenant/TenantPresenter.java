/*
 * Loads four sections of the tenant page: top tabs, notifications, ad banners and business
 * circles. Each section has its own RxJava request that runs on the io scheduler, is observed on
 * the Android main thread and is bound to the presenter lifecycle. Each success handler parses the
 * raw JSON with Gson and passes the result to the view when one is attached. For tabs, banners and
 * circles it also stores the raw string in ConfigPrefs. The matching getCached methods read those
 * strings back so an onLoadCache callback can show the last stored reply. Only tabs and
 * notifications report failures to the view.
 */
package com.eltera.customer.business.me.tenant;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.ApiUrls;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.me.tenant.notification.TenantNotificationBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class TenantPresenter extends TenantContract.AbstractTenantPresenter {

    /**
     * 获取顶部 tab item
     */
    @Override
    void loadTopTabs() {
        // Every view call below checks getView() for null because the view may already be gone
        // when the response arrives on the main thread.
        ApiManager.getInstance().getExtendedApi().getCustomerCenterConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object value) {
                        parseTopTabs((String) value);
                    }

                    @Override
                    protected void onLoadCache() {
                        super.onLoadCache();

                        // 获取缓存数据
                        if (getView() != null) {
                            // Cached tabs are shown only when the stored config parses and holds
                            // at least one entry; otherwise this path shows nothing.
                            TenantDataBean bean = getCachedTenantData();
                            if (bean != null && bean.config != null && bean.config.size() > 0) {
                                getView().onTopTabsResponseSuccess(bean.config);
                            }
                        }
                    }

                    // The raw string is stored even when no view is attached or config is empty,
                    // so a later onLoadCache replays the newest reply.
                    public void parseTopTabs(@NonNull String data) {
                        Gson gson = new Gson();
                        TenantDataBean bean = gson.fromJson(data, TenantDataBean.class);
                        if (getView() != null && bean != null && bean.config != null && bean.config.size() > 0) {
                            getView().onTopTabsResponseSuccess(bean.config);
                        }

                        // 缓存数据
                        ConfigPrefs.saveCenterTenantConfigData(data);
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().onTopTabsResponseFailure(error);
                        }
                    }
                });
    }

    /**
     * Returns null when nothing parsable is stored, because parse errors are caught and printed;
     * callers must check for null.
     */
    private TenantDataBean getCachedTenantData() {
        String data = ConfigPrefs.getCenterTenantConfigData();
        TenantDataBean tenantDataBean = null;
        try {
            Gson gson = new Gson();
            tenantDataBean = gson.fromJson(data, TenantDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tenantDataBean;
    }

    /**
     * 获取通知
     */
    @Override
    void loadNotifications() {
        // Notifications come from getAuthorizedPwd and are never cached, which is why there is no
        // onLoadCache override here.
        ApiManager.getInstance().getExtendedApi().getAuthorizedPwd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object value) {
                        // The value is cast straight to the list type, so the API result must
                        // already hold TenantNotificationBean items.
                        handleNotifications((List<TenantNotificationBean>) value);
                    }

                    public void handleNotifications(@NonNull List<TenantNotificationBean> notifications) {
                        if (getView() != null) {
                            getView().onNotificationResponseSuccess(notifications);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null) {
                            // Unlike the tab failure, the HttpError itself is not passed on; the
                            // view only learns that loading failed.
                            getView().onNotificationResponseFailure();
                        }
                    }
                });
    }

    /**
     * 获取 ad banner
     */
    @Override
    void loadBanners() {
        // Banners are requested for the cached city id and the active page name.
        ApiManager.getInstance().getCoreApi()
                .getBanners(CityPrefs.getCachedCityId(), ApiUrls.PageNames.active)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object value) {
                        handleBanners((String) value);
                    }

                    @Override
                    protected void onLoadCache() {
                        super.onLoadCache();

                        // 获取缓存数据
                        if (getView() != null) {
                            // getCachedBanners may return null, and that null goes to the view
                            // unchanged.
                            getView().onBannersResponseSuccess(getCachedBanners());
                        }
                    }

                    public void handleBanners(@NonNull String data) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type so Gson builds BannerBean
                        // objects for each list element.
                        Type typeToken = new TypeToken<List<BannerBean>>() {
                        }.getType();
                        List<BannerBean> bannerBeans = gson.fromJson(data, typeToken);
                        if (getView() != null) {
                            getView().onBannersResponseSuccess(bannerBeans);
                        }

                        // 缓存数据
                        ConfigPrefs.saveActiveBanner(data);
                    }
                });
    }

    /**
     * Returns null when the cache is missing or unreadable; errors are caught and printed rather
     * than thrown.
     */
    List<BannerBean> getCachedBanners() {
        String data = ConfigPrefs.getActiveBanner();
        List<BannerBean> banners = null;
        try {
            Gson gson = new Gson();
            banners = gson.fromJson(data, new TypeToken<List<BannerBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return banners;
    }

    /**
     * 获取商圈
     */
    @Override
    void loadBusinessCircle() {
        ApiManager.getInstance().getCoreApi()
        .getShoppingDistrictData(CityPrefs.getCachedCityId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.bindToLifecycle())
        .subscribe(new BaseCallback() {
            @Override
            public void onNext(@NonNull Object value) {
                handleBusinessCircle((String) value);
            }

            @Override
            protected void onLoadCache() {
                super.onLoadCache();

                // 获取缓存数据
                if (getView() != null) {
                    // The view can receive a null HomeDataBean here when nothing has been cached
                    // yet.
                    getView().onBusinessCircleDataResponseSuccess(getCachedBusinessCircles());
                }
            }

            // The reply is parsed and shown first, then its raw JSON is stored under the
            // business-circle key for the next cache load.
            public void handleBusinessCircle(@NonNull String data) {
                Gson gson = new Gson();
                HomeDataBean bean = gson.fromJson(data, HomeDataBean.class);
                if (getView() != null) {
                    getView().onBusinessCircleDataResponseSuccess(bean);
                }

                // 缓存数据
                ConfigPrefs.saveCenterBusinessCircleData(data);
            }
        });
    }

    /**
     * Same pattern as the other cache readers: null when nothing parses, errors caught and
     * printed.
     */
    HomeDataBean getCachedBusinessCircles() {
        String data = ConfigPrefs.getCenterBusinessCircleData();
        HomeDataBean dataBeans = null;
        try {
            Gson gson = new Gson();
            dataBeans = gson.fromJson(data, HomeDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataBeans;
    }
}
