/*
 * Fetches one page of coupons of a given type and hands the result to the attached list view. The
 * request runs on an IO thread, delivers on the main thread and passes through the bindToLifecycle
 * transformer. A loaded page goes to onCouponsLoaded and an HTTP failure goes to onLoadError.
 */
package com.eltera.customer.business.discount_coupon.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponResBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class CouponListPresenterImpl extends CouponContract.CouponListPresenter {

    @Override
    public void loadCoupons(int type, int page) {
        ApiManager.getInstance()
                .getExtendedApi()
                .getCouponList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                               @Override
                               public void onNext(@NonNull Object o) {
                                   // The emitted item must be a DiscountCouponResBean, or the cast
                                   // throws.
                                   handleCouponsLoaded((DiscountCouponResBean) o);
                               }

                               public void handleCouponsLoaded(@NonNull DiscountCouponResBean bean) {
                                   // With no attached view the loaded page is dropped rather than
                                   // delivered.
                                   if (getView() != null) {
                                       getView().onCouponsLoaded(bean);
                                   }
                               }

                               @Override
                               protected void onHttpError(@NonNull HttpError e) {
                                   // Base error handling runs first, then the view gets the same
                                   // error through onLoadError.
                                   super.onHttpError(e);
                                   if (getView() != null) {
                                       getView().onLoadError(e);
                                   }

                               }
                           }


                );
    }
}
