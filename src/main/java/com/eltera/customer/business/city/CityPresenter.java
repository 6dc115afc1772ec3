/*
 * Loads the city list from the core API as a JSON string, caches that string in CityPrefs, parses
 * it and hands the list to the attached view. HTTP errors go to the view's showError instead.
 */
package com.eltera.customer.business.city;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class CityPresenter extends CityContract.Presenter {

    @Override
    void loadCities() {
        // The request runs on the io scheduler and its result comes back on the Android main
        // thread, after passing through the base presenter's bindToLifecycle.
        ApiManager.getInstance().getCoreApi().getCityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new BaseCallback<String>() {
            @Override
            public void onNext(@NonNull String s) {
                // The raw string is saved before parsing, so it is cached even when no view is
                // attached.
                CityPrefs.saveCityData(s);
                // A TypeToken keeps the List<CityBean> element type, which a plain List.class
                // would lose to erasure.
                Type type = new TypeToken<List<CityBean>>() {}.getType();
                List<CityBean> cities = new Gson().fromJson(s, type);
                if (getView() != null) {
                    getView().showCities(cities);
                }
            }

            @Override
            protected void onHttpError(@NonNull HttpError error) {
                super.onHttpError(error);
                if (getView() != null) {
                    getView().showError(error);
                }
            }
        });
    }

}
