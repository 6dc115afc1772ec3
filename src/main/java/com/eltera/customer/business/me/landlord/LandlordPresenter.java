/*
 * Loads the landlord center's top tabs and banners over the network and hands them to the attached
 * LandlordView, caching each raw JSON response in ConfigPrefs. Requests run on the io scheduler,
 * deliver on the main thread and are tied to the presenter's lifecycle. When a request fails, the
 * last cached JSON is parsed and shown instead, so the screen keeps its previous tabs and banners.
 */
package com.eltera.customer.business.me.landlord;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.ApiUrls;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.me.tenant.TenantDataBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LandlordPresenter extends LandlordContract.LandlordPresenterBase {
    @Override
    void loadTopTabs() {
        // Results are observed on the main thread because the callbacks update views directly.
        ApiManager.getInstance().getExtendedApi().getLandlordCenterConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new BaseCallback() {
            @Override
            public void onNext(@NonNull Object json) {
                // The response arrives as a raw JSON string, which is cast and parsed here so the
                // same text can be cached unchanged.
                onSuccess((String) json);
            }

            @Override
            protected void onRequestFailed() {
                super.onRequestFailed();
                if (getView() != null) {
                    TenantDataBean dataBean = getCachedTopTabs();
                    // Only a non-empty cached config reaches the view; otherwise the tab cell
                    // stays hidden.
                    if (dataBean != null && dataBean.config != null && dataBean.config.size() > 0) {
                        getView().onTopTabsResponseSuccess(dataBean.config);
                    }
                }
            }

            public void onSuccess(@NonNull String json) {
                Gson gson = new Gson();
                TenantDataBean dataBean = gson.fromJson(json, TenantDataBean.class);
                if (getView() != null && dataBean != null && dataBean.config != null && dataBean.config.size() > 0) {
                    getView().onTopTabsResponseSuccess(dataBean.config);
                }
                // The raw JSON is cached even when the view has detached, so a later failure can
                // fall back to it.
                ConfigPrefs.saveCenterLandlordConfigData(json);
            }

            @Override
            protected void onHttpError(@NonNull HttpError httpError) {
                super.onHttpError(httpError);
                if (getView() != null) {
                    // HTTP errors are passed to the view as tab failures.
                    getView().onTopTabsResponseFailure(httpError);
                }
            }
        });
    }

    private TenantDataBean getCachedTopTabs() {
        // Returns null when nothing is cached, since Gson yields null for null input, or when the
        // cached text does not parse.
        String json = ConfigPrefs.getCenterLandlordConfigData();
        TenantDataBean dataBean = null;
        try {
            Gson gson = new Gson();
            dataBean = gson.fromJson(json, TenantDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBean;
    }

    @Override
    void loadBanners() {
        // Banners are requested for the cached city and the landlord page name.
        ApiManager.getInstance().getCoreApi().getBanners(CityPrefs.getCachedCityId(), ApiUrls.PageNames.landlord)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new BaseCallback() {
            @Override
            public void onNext(@NonNull Object o) {
                onSuccess((String) o);
            }

            @Override
            protected void onRequestFailed() {
                super.onRequestFailed();
                if (getView() != null) {
                    // The cached list may be null; onBannersResponseSuccess ignores null and empty
                    // lists.
                    getView().onBannersResponseSuccess(getCachedBanners());
                }
            }

            public void onSuccess(@NonNull String s) {
                Gson gson = new Gson();
                List<BannerBean> banners = gson.fromJson(s, new TypeToken<List<BannerBean>>() {
                }.getType());
                if (getView() != null) {
                    // The list is forwarded even when empty; the fragment decides whether to show
                    // it.
                    getView().onBannersResponseSuccess(banners);
                }
                ConfigPrefs.saveLandlordBanner(s);
            }
        });
    }

    List<BannerBean> getCachedBanners() {
        String json = ConfigPrefs.getLandlordBanner();
        List<BannerBean> banners = null;
        try {
            Gson gson = new Gson();
            banners = gson.fromJson(json, new TypeToken<List<BannerBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return banners;
    }
}
