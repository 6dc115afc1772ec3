/*
 * Pairs a view that shows banners or an error with an abstract banner-loading presenter.
 */
package com.eltera.customer.business.common.presenter;

import com.eltera.customer.business.bean.BannerBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

import java.util.List;

public class BannerContract {
    public interface BannerView extends PresenterBound<BannerPresenter> {

        void showBanners(List<BannerBean> list);

        void showError(String businessCode, String description);
    }

    /**
     * Typed on PresenterBound rather than BannerView, so implementations check and cast getView()
     * before calling view methods.
     */
    public static abstract class BannerPresenter extends BasePresenter<PresenterBound> {

        public abstract void loadBanner(String advertiseKey);
    }
}
