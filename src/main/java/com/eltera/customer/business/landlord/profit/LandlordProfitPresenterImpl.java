/*
 * Fetches the landlord payment plan and passes the result to the attached view. The request runs
 * on the io scheduler and its result is delivered on the Android main thread. bindToLifecycle ties
 * the subscription to the owner's lifecycle.
 */
package com.eltera.customer.business.landlord.profit;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.landlord.profit.bean.LandlordProfitBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class LandlordProfitPresenterImpl extends LandlordProfitContract.LandlordProfitPresenter {

    @Override
    void loadData() {
        ApiManager.getInstance().getExtendedApi().getLandlordPaymentPlan().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new BaseCallback<List<LandlordProfitBean>>() {

            @Override
            protected void onHttpError(@NonNull HttpError error) {
                // The base error handling runs first; after that the view, if still attached,
                // switches to its error state.
                super.onHttpError(error);
                // getView() can be null once the view has detached, so every callback checks it
                // before use.
                if (getView() != null) {
                    getView().showError(error);
                }
            }

            @Override
            public void onNext(@NonNull List<LandlordProfitBean> bean) {
                handleResult(bean);
            }

            public void handleResult(@NonNull List<LandlordProfitBean> list) {
                if (getView() != null) {
                    getView().showList(list);
                }
            }
        });
    }
}
