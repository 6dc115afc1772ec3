/*
 * Fetches banners for the cached city on the io scheduler, caches the raw response under the given
 * advertise key, parses it into BannerBean objects, preloads the first image and hands the list to
 * the view on the main thread. The subscription is bound to the presenter lifecycle; parse
 * failures and HTTP errors both end in showError.
 */
package com.eltera.customer.business.common.presenter;

import android.text.TextUtils;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageUrlUtils;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class BannerPresenterImpl extends BannerContract.BannerPresenter {

    @Override
    public void loadBanner(final String advertiseKey) {
        // A null or empty key does nothing: no request is made and the view is never called.
        if (!TextUtils.isEmpty(advertiseKey)) {
            // The request always uses the fixed position "start_page"; advertiseKey only names
            // where the response is cached.
            ApiManager.getInstance().getCoreApi()
                    .getBanners(CityPrefs.getCachedCityId(), "start_page")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseCallback() {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleBanners((String) o);
                        }

                        public void handleBanners(@NonNull String response) {
                            try {
                                // An empty response is neither cached nor shown, and no error is
                                // reported either.
                                if (!TextUtils.isEmpty(response)) {
                                    // The raw JSON is stored before parsing, so a response that
                                    // then fails to parse is still cached.
                                    ConfigPrefs.saveAdvertise(advertiseKey, response);
                                    // Gson yields null for a JSON null body, and that null list
                                    // still reaches showBanners.
                                    List<BannerBean> data = (List<BannerBean>) new com.google.gson.Gson().fromJson(response, new com.google.gson.reflect.TypeToken<List<BannerBean>>() {
                                    }.getType());

                                    // preload first image
                                    if (data != null && data.size() > 0 && data.get(0) != null && !TextUtils.isEmpty(data.get(0).images)) {
                                        ImageLoader.preload(ImageUrlUtils.parseImages(data.get(0).images));
                                        ImageLoader.pause();
                                        ImageLoader.resume();
                                    }

                                    //show banners
                                    if (getView() != null && getView() instanceof BannerContract.BannerView) {
                                        ((BannerContract.BannerView) getView()).showBanners(data);
                                    }

                                }
                            } catch (Exception e) {
                                // Any exception in caching, parsing, preloading or showing becomes
                                // an empty HttpError, so the view gets showError with that error's
                                // fields.
                                onHttpError(new HttpError());
                            }
                        }

                        @Override
                        protected void onHttpError(@NonNull HttpError error) {
                            // Base handling runs first; the view is told only if it is attached
                            // and is a BannerView.
                            super.onHttpError(error);

                            if (getView() != null && getView() instanceof BannerContract.BannerView) {
                                ((BannerContract.BannerView) getView()).showError(error.businessCode, error.description);
                            }
                        }
                    });
        }
    }
}
