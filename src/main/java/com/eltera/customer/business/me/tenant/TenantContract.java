/*
 * Declares the tenant screen contract. The presenter side has four load requests: top tabs,
 * notifications, banners and business circle. The view side has the result callbacks for those
 * requests.
 */
package com.eltera.customer.business.me.tenant;

import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.customer.business.me.tenant.notification.TenantNotificationBean;
import com.eltera.customer.business.me.tenant.toptab.TenantTopTabBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

import java.util.List;

public class TenantContract {
    /**
     * Top tabs and notifications have both success and failure callbacks. Banners and the business
     * circle have only success callbacks.
     */
    public interface TenantView extends PresenterBound<AbstractTenantPresenter> {
        void onTopTabsResponseSuccess(List<TenantTopTabBean> data);
        void onTopTabsResponseFailure(HttpError error);

        void onNotificationResponseSuccess(List<TenantNotificationBean> data);
        /**
         * Takes no error argument, unlike the top-tab failure callback.
         */
        void onNotificationResponseFailure();

        void onBannersResponseSuccess(List<BannerBean> data);
        void onBusinessCircleDataResponseSuccess(HomeDataBean data);
    }

    /**
     * The load methods are package-private and abstract, so only presenters in this package can
     * implement them.
     */
    abstract static class AbstractTenantPresenter extends BasePresenter<TenantView> {

        abstract void loadTopTabs();
        abstract void loadNotifications();
        abstract void loadBanners();
        abstract void loadBusinessCircle();
    }
}
