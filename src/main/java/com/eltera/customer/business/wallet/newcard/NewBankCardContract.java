/*
 * Pairs the bank card screen with its presenter. CardView lists the four outcome callbacks the
 * screen must implement, and CardPresenter declares the bind and update requests it receives. A
 * bind request is answered through the bind callbacks and an update request through the update
 * callbacks, with failures carrying the HttpError.
 */
package com.eltera.customer.business.wallet.newcard;

import android.support.annotation.NonNull;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

/**
 * 绑定新银行卡Contract
 */
public class NewBankCardContract {
    public interface CardView extends PresenterBound<NewBankCardContract.CardPresenter> {

        /**
         * 绑卡成功
         */
        void bindBankCardSuccess();

        /**
         * 绑卡失败
         */
        void bindBankCardFailure(HttpError error);

        /**
         * 修改银行卡成功
         */
        void updateBankCardSuccess();

        /**
         * 修改银行卡失败
         */
        void updateBankCardFailure(HttpError error);
    }

    /**
     * The class and its abstract methods are package-private, so only code in this package, such
     * as BankCardPresenter and the activity, can implement or call them.
     */
    abstract static class CardPresenter extends BasePresenter<NewBankCardContract.CardView> {

        /**
         * 绑卡
         */
        abstract void bindBankCard(@NonNull String bankId, @NonNull String cityName, @NonNull String subBankName, @NonNull String accountName, @NonNull String accountNum);

        /**
         * 修改银行卡
         */
        abstract void updateBankCard(@NonNull String cardId, @NonNull String bankId, @NonNull String cityName, @NonNull String subBankName, @NonNull String accountName, @NonNull String accountNum);

    }
}
