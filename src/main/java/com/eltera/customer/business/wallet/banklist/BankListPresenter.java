/*
 * Supplies the bank list to the screen. It prefers JSON stored in ConfigPrefs; otherwise it
 * fetches the list and stores the response for later loads. It keeps the common group in the banks
 * field, which filterBanks searches by name or pinyin. Results go to the view only while one is
 * attached.
 */
package com.eltera.customer.business.wallet.banklist;

import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.api.ApiManager;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.StringUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BankListPresenter extends BankListContract.Presenter {
    /**
     * Holds the last loaded common group. It stays empty until loadBankList succeeds, so filtering
     * before then finds nothing.
     */
    private List<BankBean.BankItemBean> banks = new ArrayList<>();

    @Override
    void loadBankList() {
        // 优先使用本地缓存的银行列表
        String data = ConfigPrefs.getBankData();
        // With stored data the network is skipped entirely, so the list changes only when that
        // stored JSON changes.
        if (!StringUtils.isBlank(data)) {
            BankBean bankBean = new Gson().fromJson(data, BankBean.class);
            banks.clear();
            banks.addAll(bankBean.common);
            if (getView() != null) {
                getView().onBankListLoaded(bankBean);
            }
            return;
        }

        // The request runs on the io scheduler and its result is delivered on the main thread.
        // bindToLifecycle ties the request to the presenter's lifecycle.
        ApiManager.getInstance().getBankCardApi().getBanksList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String data) {
                        handleResponse(data);
                    }

                    public void handleResponse(@io.reactivex.annotations.NonNull String response) {
                        BankBean bankBean = new Gson().fromJson(response, BankBean.class);
                        banks.clear();
                        banks.addAll(bankBean.common);
                        if (getView() != null) {
                            getView().onBankListLoaded(bankBean);
                        }
                        // Saved after the view update, so the next loadBankList call reads the
                        // list from ConfigPrefs instead of the network.
                        ConfigPrefs.saveBankData(response);
                    }

                    @Override
                    protected void onError(@io.reactivex.annotations.NonNull HttpError e) {
                        super.onError(e);
                        if (getView() != null) {
                            getView().onError(e);
                        }
                    }
                });

    }

    @Override
    void filterBanks(String keyword) {
        if (keyword == null) {
            keyword = "";
        }
        // A null keyword becomes blank, and surrounding spaces are dropped, so " abc " searches as
        // "abc".
        keyword = keyword.trim();

        List<BankBean.BankItemBean> result = new ArrayList<>();
        for (BankBean.BankItemBean item : banks) {
            // A bank matches if its name or pinyin contains the keyword, and case counts: "bei"
            // matches "beijing" but not "Beijing".
            if (item.bank_name.contains(keyword)
                    || item.pinyin.contains(keyword)) {
                result.add(item);
            }
        }

        if (getView() != null) {
            getView().onSearchResult(result);
        }
    }
}
