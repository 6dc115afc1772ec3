/*
 * Loads the room bill list over the network and forwards the result to the attached rent bill
 * view.
 */
package com.eltera.customer.business.bill.rent;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.bill.BillBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of Rent Bill page
 */
public class RentBillPresenterImpl extends RentBillContract.RentBillPresenter {

    @Override
    void loadData() {
        // The request runs on the io scheduler and is observed on the Android main thread, so the
        // view callbacks can touch the UI. The bindToLifecycle transformer is applied before
        // subscribing.
        ApiManager.getInstance()
                .getExtendedApi()
                .getRoomBillList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The response is cast to BillBean. handleSuccess passes it on only if a
                        // view is still attached, since the view may have detached while the
                        // request ran.
                        handleSuccess((BillBean) o);
                    }

                    public void handleSuccess(@NonNull BillBean baseData) {
                        if (getView() != null) {
                            getView().onRentBillDataResponseSuccess(baseData);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError httpError) {
                        // Base error handling runs first, then the view receives the same error to
                        // choose its error state.
                        super.onHttpError(httpError);
                        if (getView() != null) {
                            getView().onRentBillDataResponseFailure(httpError);
                        }
                    }
                });
    }
}
