/*
 * Sends a bind-coupon request built by the caller and reports the outcome to the attached view.
 * The call runs on an IO thread, delivers on the Android main thread and passes through the
 * bindToLifecycle transformer before subscribing. Success goes to onBindSuccess and an HTTP
 * failure goes to onBindError.
 */
package com.eltera.customer.business.discount_coupon.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.discount_coupon.bean.BindCouponBody;
import com.eltera.customer.business.discount_coupon.bean.DiscountCouponBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class BindCouponPresenter extends CouponContract.BindPresenter {

    @Override
    public void bindCoupon(BindCouponBody body) {
        ApiManager.getInstance()
                .getExtendedApi()
                .bindCoupon(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                               @Override
                               public void onNext(@NonNull Object o) {
                                   // The emitted item must be a DiscountCouponBean, or the cast
                                   // throws.
                                   handleBindSuccess((DiscountCouponBean) o);
                               }

                               public void handleBindSuccess(@NonNull DiscountCouponBean bean) {
                                   // A null view means none is attached, so the bound coupon is
                                   // dropped rather than delivered.
                                   if (getView() != null) {
                                       getView().onBindSuccess(bean);
                                   }
                               }

                               @Override
                               protected void onHttpError(@NonNull HttpError e) {
                                   // Base error handling runs first, and only then does the view
                                   // hear of the same error.
                                   super.onHttpError(e);
                                   if (getView() != null) {
                                       getView().onBindError(e);
                                   }

                               }
                           }


                );

    }
}
