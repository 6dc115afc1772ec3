/*
 * Pairs the city screen's view callbacks, which receive the city list or an HTTP error, with an
 * abstract presenter whose loadCities starts the load.
 */
package com.eltera.customer.business.city;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class CityContract {

    public interface View2 extends PresenterBound<Presenter> {
        void showCities(List<CityBean> cities);

        void showError(HttpError error);
    }

    abstract static class Presenter extends BasePresenter<View2> {

        abstract void loadCities();

    }
}
