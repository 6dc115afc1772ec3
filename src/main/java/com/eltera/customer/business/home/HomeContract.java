/*
 * Pairs the home screen view with its presenter. The presenter starts the banner and section
 * loads, and the view receives each result through a success or failure callback.
 */
package com.eltera.customer.business.home;

import com.eltera.customer.business.bean.BannerBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

/**
 * Description:  接口契约类
 */

public class HomeContract {
    interface HomeView extends PresenterBound<HomePresenter> {

        void onBannersRspSuccess(List<BannerBean> obj);

        void onBannersRspFailure(HttpError e);

        void onHomeDataRspSuccess(List<HomeDataBean> obj);

        void onHomeDataRspFail(HttpError e);
    }

    abstract static class HomePresenter extends BasePresenter<HomeView> {

        /**
         * Package-private, so only classes in this package can start the loads.
         */
        abstract void loadBanners();

        abstract void loadHomeData();
    }

}
