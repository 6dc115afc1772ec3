/*
 * Pairs two screens with their presenters: a coupon list view that receives a loaded page or a
 * load error, and a bind view that receives the bound coupon or a bind error. Each presenter
 * extends BasePresenter typed on its view and adds one abstract request method.
 */
package com.eltera.customer.business.discount_coupon.presenter;

import com.eltera.customer.business.discount_coupon.bean.BindCouponBody;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponResBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class CouponContract {
    public interface CouponListView extends PresenterBound<CouponListPresenter> {
        void onCouponsLoaded(DiscountCouponResBean resBean);

        void onLoadError(HttpError e);
    }

    public static abstract class CouponListPresenter extends BasePresenter<CouponListView> {
        /**
         * type and page go to getCouponList unchanged. Their ranges are not checked here.
         */
        public abstract void loadCoupons(int type, int page);
    }

    public interface BindView2 extends PresenterBound<CouponListPresenter> {
        void onBindSuccess(DiscountCouponBean resBean);

        void onBindError(HttpError e);
    }

    /**
     * Implementations report back through onBindSuccess or onBindError on the attached view.
     */
    public static abstract class BindPresenter extends BasePresenter<BindView2> {
        public abstract void bindCoupon(BindCouponBody body);
    }
}
