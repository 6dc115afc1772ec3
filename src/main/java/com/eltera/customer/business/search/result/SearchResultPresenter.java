/*
 * Runs a keyword search for the cached city and hands the result groups or an HTTP error to the
 * attached view.
 */
package com.eltera.customer.business.search.result;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SearchResultPresenter extends SearchResultContract.SearchResultPresenterBase {

    @Override
    void search(String searchKeywords) {
        // The request runs on an IO thread, delivers on the main thread and ends with the
        // presenter lifecycle; each emission is cast to a list of SearchResultBean.
        ApiManager.getInstance()
                .getCoreApi()
                .getSugText(CityPrefs.getCachedCityId(), searchKeywords)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        //noinspection unchecked
                        handleSearchResults((List<SearchResultBean>) o);
                    }

                    private void handleSearchResults(@NonNull List<SearchResultBean> o) {
                        if (getView() != null) {
                            getView().showResults(o);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError httpError) {
                        // The base callback handles the error first; the view then gets it only if
                        // still attached, so a detached screen sees nothing.
                        super.onHttpError(httpError);
                        if (getView() != null) {
                            getView().showError(httpError);
                        }
                    }
                });
    }
}
