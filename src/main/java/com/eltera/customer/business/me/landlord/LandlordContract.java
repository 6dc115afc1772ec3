/*
 * Declares the calls between the landlord screen and its presenter: the presenter loads top tabs
 * and banners, and reports back tabs, a tab failure, or banners.
 */
package com.eltera.customer.business.me.landlord;

import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class LandlordContract {

    public interface LandlordView extends PresenterBound<LandlordPresenterBase> {
        void onTopTabsResponseSuccess(List<TenantTopTabBean> tabs);

        void onTopTabsResponseFailure(HttpError e);

        /**
         * Banners have no failure callback; on failure the presenter sends cached banners,
         * possibly null, through this method.
         */
        void onBannersResponseSuccess(List<BannerBean> banners);
    }

    abstract static class LandlordPresenterBase extends BasePresenter<LandlordView> {
        abstract void loadTopTabs();

        abstract void loadBanners();
    }

}
