/*
 * Sends the add-card and edit-card requests for the bank card screen and reports each outcome to
 * the attached view. Both methods build a BankCardBody from the form values, run the API call on
 * the io scheduler, deliver results on the Android main thread, and compose the stream with
 * bindToLifecycle(). A response reaching onNext calls the view's matching success method, and an
 * HttpError arriving in onFailure calls its matching failure method.
 */
package com.eltera.customer.business.wallet.newcard;

import android.support.annotation.NonNull;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.BankCardBody;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 绑定新银行卡Presenter
 */
public class BankCardPresenter extends NewBankCardContract.CardPresenter {

    @Override
    void bindBankCard(@NonNull String bankId, @NonNull String cityName, @NonNull String subBankName, @NonNull String accountName, @NonNull String accountNum) {
        ApiManager.getInstance().getBankCardApi()
                .addBankCard(new BankCardBody(bankId, cityName, subBankName, accountName, accountNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        // getView() can be null if the view has detached before the response
                        // arrives, so the callback is skipped rather than dereferenced.
                        if (getView() != null) {
                            getView().bindBankCardSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(@io.reactivex.annotations.NonNull HttpError error) {
                        // The base handling runs first, and then the view gets the same error so
                        // it can hide its loading dialog and show error.description.
                        super.onFailure(error);
                        if (getView() != null) {
                            getView().bindBankCardFailure(error);
                        }
                    }
                });
    }

    @Override
    void updateBankCard(@NonNull String cardId, @NonNull String bankId, @NonNull String cityName, @NonNull String subBankName, @NonNull String accountName, @NonNull String accountNum) {
        // Uses the same pipeline as bindBankCard, except that the card id is passed to
        // updateBankCard as a separate argument alongside the body, and results go to the update
        // callbacks.
        ApiManager.getInstance().getBankCardApi()
                .updateBankCard(cardId,new BankCardBody(bankId, cityName, subBankName, accountName, accountNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        if (getView() != null) {
                            getView().updateBankCardSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(@io.reactivex.annotations.NonNull HttpError error) {
                        super.onFailure(error);
                        if (getView() != null) {
                            getView().updateBankCardFailure(error);
                        }
                    }
                });
    }

}
