/*
 * Pairs the bank list screen with its presenter. The presenter loads or filters banks and answers
 * through the three view callbacks.
 */
package com.eltera.customer.business.wallet.banklist;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class BankListContract {
    public interface View2 extends PresenterBound<Presenter> {
        void onBankListLoaded(BankBean banks);

        void onSearchResult(List<BankBean.BankItemBean> banks);

        void onError(HttpError error);
    }

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    abstract static class Presenter extends BasePresenter<View2> {
        abstract void loadBankList();

        abstract void filterBanks(String keyword);
    }
}
