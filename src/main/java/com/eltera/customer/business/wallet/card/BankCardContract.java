/*
 * Ties the bank card list view to its presenter: the presenter offers a list load and a
 * single-card lookup, and the view receives a success or failure call for each.
 */
package com.eltera.customer.business.wallet.card;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class BankCardContract {

    public interface BankCardContractView extends PresenterBound<BankCardContractPresenter> {

        void onBankCardsResponseSuccess(List<BankCardBean> bankCards);

        void onBankCardsResponseFailure(HttpError error);

        void onBankCardInfoResponseSuccess(BankCardBean    bankCard);

        void onBankCardInfoResponseFailure(HttpError error);

    }

    /**
     * Package-private and abstract, so only a presenter in this package implements the two loads.
     */
    static abstract class BankCardContractPresenter extends BasePresenter<BankCardContractView> {

        abstract void loadBankCards();

        abstract void loadBankCardInfo(String cardId);
    }
}
