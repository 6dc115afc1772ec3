/*
 * Loads the card list and single-card details through the bank card API, running each request on
 * the io scheduler and delivering results on the main thread. Each call subscribes a BaseCallback
 * that casts the untyped result and forwards it, or any HttpError, to the attached view. The
 * stream is composed with bindToLifecycle, and every forward first checks getView() for null, so
 * with no view the result is dropped.
 */
package com.eltera.customer.business.wallet.card;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class BankCardPresenter extends BankCardContract.BankCardContractPresenter {

    @Override
    void loadBankCards() {
        ApiManager.getInstance().getBankCardApi().getBankCardList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {

                    @Override
                    public void onNext(@NonNull 		Object o) {
                        // The callback receives an untyped Object; it is cast to a card list here,
                        // so the API must emit a List of BankCardBean.
                        onBankCardsSuccess((List<BankCardBean>)o);
                    }

                    public void onBankCardsSuccess(@NonNull List<BankCardBean> bankCards) {
                        // The view may be gone by the time the response arrives; then nothing is
                        // called.
                        if(getView() != null)
                            getView().onBankCardsResponseSuccess(bankCards);
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base callback's error handling runs before the view gets the
                        // failure.
                        super.onHttpError(error);
                        if(getView() != null)
                            getView().onBankCardsResponseFailure(error);

                    }
                });

    }

    @Override
    void loadBankCardInfo(String cardId) {
        // Same pipeline as loadBankCards, for the one given card id.
        ApiManager.getInstance().getBankCardApi().getBankCardInfo(cardId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull 		Object o) {
                        // Cast to a single card, so this API must emit a BankCardBean.
                        onBankCardInfoSuccess((BankCardBean)o);
                    }

                    public void onBankCardInfoSuccess(@NonNull BankCardBean bankCard) {
                        if(getView() != null)
                            getView().onBankCardInfoResponseSuccess(bankCard);
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);
                        if(getView() != null)
                            getView().onBankCardInfoResponseFailure(error);
                    }
                });
    }
}
