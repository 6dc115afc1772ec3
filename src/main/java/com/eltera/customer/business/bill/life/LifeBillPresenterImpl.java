/*
 * Loads the life bill list through ApiManager. The request runs on the io scheduler and results
 * are delivered on the Android main thread. Each emitted object is cast to BillBean and passed to
 * the view's success method. HTTP errors go through BaseCallback's handler first and then to the
 * view's failure method. Both paths check getView(), so nothing is delivered once the view is
 * gone.
 */
package com.eltera.customer.business.bill.life;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.bill.BillBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

public class LifeBillPresenterImpl extends LifeBillContract.LifeBillPresenterBase {
    @Override
    void loadBill() {
        ApiManager.getInstance().getExtendedApi().getLifeBillList().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object object) {
                        // The cast expects the stream to emit BillBean. Any other type throws
                        // ClassCastException.
                        onBillLoaded((BillBean) object);
                    }

                    public void onBillLoaded(@NonNull BillBean bean) {
                        if (getView() != null) {
                            getView().onLivingBillDataResponseSuccess(bean);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError e) {
                        // BaseCallback's handler runs before the view is told of the failure.
                        super.onHttpError(e);
                        if (getView() != null) {
                            getView().onLivingBillDataResponseFailure(e);
                        }
                    }
                });
    }
}
