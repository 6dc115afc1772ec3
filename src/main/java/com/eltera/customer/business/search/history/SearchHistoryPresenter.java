/*
 * Serves the search history screen: hot keywords come from the network for the cached city, while
 * history is read and changed through a DAO. Every change to stored history is followed by
 * refreshHistory, so the view shows what the DAO now holds.
 */
package com.eltera.customer.business.search.history;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.db.dao.SearchHistoryDao;
import com.eltera.customer.data.prefs.CityPrefs;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SearchHistoryPresenter extends SearchHistoryContract.SearchHistoryPresenterBase {

    /**
     * Created in onCreate2 from the attached context; the other methods assume it already exists.
     */
    private SearchHistoryDao searchHistoryDao;

    @Override
    public void onCreate2() {
        super.onCreate2();

        searchHistoryDao = SearchHistoryDao.create(getAttachedContext());
    }

    @Override
    void loadHotKeywords() {
        // The request runs on an IO thread, delivers on the main thread and is tied to the
        // presenter lifecycle; each emission is cast to a list of strings.
        ApiManager.getInstance()
                .getCoreApi()
                .getHotKeywords(CityPrefs.getCachedCityId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        //noinspection unchecked
                        handleHotKeywords((List<String>) o);
                    }

                    private void handleHotKeywords(@NonNull List<String> keywords) {
                        if (getView() != null) {
                            getView().onSearchHotDataResponseSuccess(keywords);
                        }
                    }
                });
    }

    @Override
    void refreshHistory() {
        // Skipped when no view is attached, so nothing is read from the DAO.
        if (getView() != null) {
            getView().refreshSearchHistory(searchHistoryDao.listKeywords());
        }
    }

    @Override
    void saveKeyword(String searchKeywords) {
        searchHistoryDao.saveKeyword(searchKeywords);
        refreshHistory();
    }

    @Override
    void clearHistory() {
        searchHistoryDao.clearAll();
        refreshHistory();
    }
}
