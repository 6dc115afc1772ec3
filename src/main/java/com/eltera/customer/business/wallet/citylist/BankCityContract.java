/*
 * Pairs the city list view with its presenter: the presenter loads cities for a bank id and
 * filters the loaded set, and the view receives the full list, a filtered list or a load error.
 */
package com.eltera.customer.business.wallet.citylist;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class BankCityContract {

    public interface BankCityContractView extends PresenterBound<BankCityContractPresenter> {
        void onBankCitiesLoaded(List<BankCityBean> cities);

        void onBankCitiesFiltered(List<BankCityBean> cities);

        void onBankCitiesLoadFailed(HttpError error);
    }

    static abstract class BankCityContractPresenter extends BasePresenter<BankCityContractView> {
        abstract void loadBankCities(String bankId);

        /**
         * Works on the list kept from the last successful load, without a new request.
         */
        abstract void filterBankCities(String filter);
    }

}
