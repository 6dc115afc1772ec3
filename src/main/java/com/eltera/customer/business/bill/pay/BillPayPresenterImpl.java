/*
 * Implements the bill payment presenter on RxJava. Each request runs on the io scheduler, is
 * observed on the Android main thread, and is bound to the presenter lifecycle before its result
 * reaches the view. Loading or recomputing a bill ends in showBill or showLoadError, while a
 * payment ends in onPaySuccess or onPayError. Every callback checks getView() for null first,
 * since the view may have detached while the request was in flight.
 */
package com.eltera.customer.business.bill.pay;

import android.support.annotation.NonNull;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.BillPayBody;
import com.eltera.customer.business.bill.pay.bean.BillPayBean;
import com.eltera.customer.business.bill.pay.bean.BillPayRequestBody;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.Observable;

import java.util.List;

public class BillPayPresenterImpl extends BillPayContract.BillPayPresenter {


    @Override
    void loadBill(String billType, @NonNull String billId) {
        // "bill_room" loads via getPayDetail and "bill_life" via fetchLifeBillDetail.
        Observable<BillPayBean> subscription = null;
        // Only these two bill type strings pick a request. BillPaySuccessActivity compares the
        // same strings to decide which fields to show.
        if ("bill_room".equals(billType)) {
            subscription = ApiManager.getInstance().getExtendedApi().getPayDetail(billId);
        } else if ("bill_life".equals(billType)) {
            subscription = ApiManager.getInstance().getExtendedApi().fetchLifeBillDetail(billId);
        }

        // compose(bindToLifecycle()) ties the stream to the presenter's lifecycle through the base
        // class's transformer. observeOn switches to the main thread before subscribe because the
        // view callbacks update the UI.
        subscription.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<BillPayBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BillPayBean payBean) {
                        deliverBill(payBean);
                    }

                    public void deliverBill(@io.reactivex.annotations.NonNull BillPayBean payBean) {
                        if (getView() != null) {
                            getView().showBill(payBean);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError error) {
                        // The base callback's own error handling runs first, then the view is told
                        // the load failed.
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().showLoadError(error);
                        }
                    }
                });
    }

    @Override
    void payBills(String billType, String billId, List<String> ids) {
        // For "bill_life", the ids travel in a BillPayRequestBody and the bill id is passed
        // alongside.
        Observable<BillPayBean> subscription = null;
        // Only "bill_life" builds a request here. The server's BillPayBean for the chosen ids goes
        // down the same showBill path as a plain load.
        if ("bill_life".equals(billType)) {
            subscription = ApiManager.getInstance().getExtendedApi().getLifeBillDetail(billId, new BillPayRequestBody(ids));
        }

        subscription.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<BillPayBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BillPayBean billPayBean) {
                        deliverBill(billPayBean);
                    }

                    public void deliverBill(@io.reactivex.annotations.NonNull BillPayBean payBean) {
                        if (getView() != null) {
                            getView().showBill(payBean);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError error) {
                        // Errors here reuse showLoadError rather than onPayError, so the view
                        // treats a failed recompute like a failed load.
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().showLoadError(error);
                        }
                    }
                });
    }

    @Override
    void submitPayment(@NonNull String code, @NonNull String channel) {
        // Code and channel are sent together in one BillPayBody. onPaySuccess receives the
        // returned string.
        ApiManager.getInstance().getExtendedApi().payBill(new BillPayBody(code,channel))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        deliverPayResult(s);
                    }

                    // The string from payBill reaches the view unparsed, and onPaySuccess takes it
                    // as the payment JSON.
                    public void deliverPayResult(@io.reactivex.annotations.NonNull String s) {
                        if (getView() != null) {
                            getView().onPaySuccess(s);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError error) {
                        // A failed payment goes to onPayError, kept apart from load errors so the
                        // view can react to each in its own way.
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().onPayError(error);
                        }
                    }
                });
    }


}
