/*
 * Loads home banners and home sections for the cached city over the network, then delivers the
 * parsed lists to the attached view. Each request runs on the io scheduler, reports back on the
 * main thread, and is bound to the presenter lifecycle. Each successfully parsed response is also
 * saved as raw JSON. When there is no network, that saved JSON is parsed again and sent through
 * the same success callback, so the view cannot tell cached data from fresh data. Sections with no
 * children are removed before the view sees them.
 */
package com.eltera.customer.business.home;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class HomePresenterImpl extends HomeContract.HomePresenter {
    @Override
    void loadBanners() {
        ApiManager.getInstance().getCoreApi()
                .getBanners(CityPrefs.getCachedCityId(), "index")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@NonNull String str) {
                        parseBanners(str);
                    }

                    // 回退到缓存的数据
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        // A missing or unparsable cache makes getCachedBanners return null, and
                        // that null is passed to the view as a success result.
                        if (getView() != null) getView().onBannersRspSuccess(getCachedBanners());
                    }

                    public void parseBanners(@NonNull String str) {
                        Gson gson = new Gson();
                        List<BannerBean> banners = gson.fromJson(str, new TypeToken<List<BannerBean>>() {}.getType());
                        // The view may already be detached by the time the response arrives, so
                        // every callback checks for it.
                        if (getView() != null) getView().onBannersRspSuccess(banners);
                        // Saving happens after parsing, so a response that makes Gson throw never
                        // replaces the cache.
                        ConfigPrefs.saveHomeBanner(str);
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError e) {
                        super.onHttpError(e);
                        if (getView() != null) getView().onBannersRspFailure(e);
                    }
                });
    }

    /**
     * Returns null when parsing the stored string throws.
     */
    List<BannerBean> getCachedBanners() {
        String bannerInfoStr = ConfigPrefs.getHomeBanner();
        List<BannerBean> banners = null;
        try {
            banners = new Gson().fromJson(bannerInfoStr, new TypeToken<List<BannerBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return banners;
    }

    @Override
    void loadHomeData() {
        ApiManager.getInstance().getCoreApi()
                .getAppIndexData(CityPrefs.getCachedCityId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@NonNull String data) {
                        parseHomeData(data);
                    }

                    // 回退到缓存的数据
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        // The cached list goes through the same empty-section filter as a live
                        // response.
                        if (getView() != null) getView().onHomeDataRspSuccess(removeEmptySections(getCachedHomeData()));
                    }

                    public void parseHomeData(@NonNull String json) {
                        List<HomeDataBean> dataBeans = new Gson().fromJson(json, new TypeToken<List<HomeDataBean>>() {}.getType());
                        if (getView() != null) getView().onHomeDataRspSuccess(removeEmptySections(dataBeans));
                        ConfigPrefs.saveHomeData(json);
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError e) {
                        super.onHttpError(e);
                        if (getView() != null) getView().onHomeDataRspFail(e);
                    }
                });
    }

    List<HomeDataBean> getCachedHomeData() {
        String info = ConfigPrefs.getHomeData();

        // This empty list is returned only when parsing throws. A successful parse replaces it
        // with whatever Gson produced.
        List<HomeDataBean> data = new ArrayList<>();
        try {
            data = new Gson().fromJson(info, new TypeToken<List<HomeDataBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Modifies the given list in place and returns it, passing null through unchanged. Matches are
     * collected first and removed afterwards, because removing while the for-each loop runs would
     * break the iteration. Example: sections A with 3 children, B with an empty list and C with
     * null children leave only A.
     */
    private List<HomeDataBean> removeEmptySections(List<HomeDataBean> list) {
        if (list == null) return null;
        List<HomeDataBean> removeList = new ArrayList<>();
        for (HomeDataBean m : list) {
            if (m.data == null || m.data.size() <= 0) {
                removeList.add(m);
            }
        }
        list.removeAll(removeList);
        return list;
    }
}
