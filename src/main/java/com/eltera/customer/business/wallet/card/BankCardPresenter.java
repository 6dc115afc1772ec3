package com.eltera.customer.business.wallet.card;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.e;

import java.util.List;

/**
 * Results reach the view only while it is attached; otherwise they are dropped.
 */
public class BankCardPresenter extends BankCardContract.BankCardContractPresenter {

    @Override
    void loadBankCards() {
        ApiManager.getInstance().getApiM().getBankCards()
                .c(io.reactivex.f.a_2.b())
                .a(AndroidSchedulers.mainThread())
                .a(bindToLifecycle())
                .subscribe(new BaseCallback() {

                    @Override
                    public void onNext(@e 		Object o) {
                        // The callback yields Object, so the response is cast unchecked to the
                        // card list.
                        onBankCardsSuccess((List<BankCardBean>)o);
                    }

                    public void onBankCardsSuccess(@e List<BankCardBean> bankCards) {
                        // The view may be detached by the time the response arrives, so every
                        // callback checks it first.
                        if(getView() != null)
                            getView().onBankCardsResponseSuccess(bankCards);
                    }

                    @Override
                    protected void onHttpError(@e HttpError error) {
                        // Base error handling runs first, then the view shows its own error state.
                        super.onHttpError(error);
                        if(getView() != null)
                            getView().onBankCardsResponseFailure(error);

                    }
                });

    }

    @Override
    void loadBankCardInfo(String cardId) {
        // Same pipeline as loadBankCards, but for one card's details.
        ApiManager.getInstance().getApiM().getBankCardInfo(cardId)
                .c(io.reactivex.f.a_2.b())
                .a(AndroidSchedulers.mainThread())
                .a(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@e 		Object o) {
                        onBankCardInfoSuccess((BankCardBean)o);
                    }

                    public void onBankCardInfoSuccess(@e BankCardBean bankCard) {
                        if(getView() != null)
                            getView().onBankCardInfoResponseSuccess(bankCard);
                    }

                    @Override
                    protected void onHttpError(@e HttpError error) {
                        super.onHttpError(error);
                        if(getView() != null)
                            getView().onBankCardInfoResponseFailure(error);
                    }
                });
    }
}
