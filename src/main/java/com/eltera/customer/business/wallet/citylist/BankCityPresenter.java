/*
 * Fetches a bank's cities through the bank card API and keeps them in a field so later filter
 * calls can search them locally. loadBankCities runs the request on the io scheduler, replaces the
 * stored list on success and hands the response to the view; filterBankCities never makes a
 * request. Until a load succeeds the stored list is empty, so any filter returns an empty list.
 */
package com.eltera.customer.business.wallet.citylist;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BankCityPresenter extends BankCityContract.BankCityContractPresenter {

    /**
     * The last loaded cities; replaced in full on each success and read by filterBankCities.
     */
    private List<BankCityBean> cities = new ArrayList<>();

    @Override
    void loadBankCities(String bankId) {
        ApiManager.getInstance()
                .getBankCardApi()
                .getBankCityList(bankId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onCitiesLoaded((List<BankCityBean>)o);
                    }

                    public void onCitiesLoaded(@NonNull List<BankCityBean> cities) {
                        // Clear before addAll so a reload replaces the list rather than appending
                        // duplicates.
                        BankCityPresenter.this.cities.clear();
                        BankCityPresenter.this.cities.addAll(cities);
                        if (getView() != null) {
                            getView().onBankCitiesLoaded(cities);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().onBankCitiesLoadFailed(error);
                        }

                    }
                });
    }

    @Override
    void filterBankCities(String filter) {
        if (filter == null) {
            filter = "";
        }
        // Null becomes an empty string and outer spaces are trimmed, e.g. " ab " becomes "ab"; an
        // empty filter matches every city, because contains("") is always true.
        filter = filter.trim();
        List<BankCityBean> filtered = new ArrayList<>();
        // A case-sensitive substring test; matches keep the order of the loaded list.
        for (BankCityBean city : cities) {
            //名字或者简拼有，都应该展示
            if (city.city_name.contains(filter) || city.city_pinyin.contains(filter)) {
                filtered.add(city);
            }
        }
        // With no attached view the filtered list is dropped.
        if (getView() != null) {
            getView().onBankCitiesFiltered(filtered);
        }
    }
}
