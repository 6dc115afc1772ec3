/*
 * Loads the landlord's contract list from the extended API. The request runs on the RxJava IO
 * scheduler, and results are delivered on the Android main thread. A success passes the list to
 * the attached view's showContracts, and an HTTP failure first runs the base callback's handling
 * and then passes the error to showError.
 */
package com.eltera.customer.business.landlord.contract;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.landlord.contract.bean.LandlordContractBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 房东签约合同Presenter实现
 */
public class LandlordContractPresenterImpl extends LandlordContractContract.LandlordContractPresenter {
    @Override
    void loadData() {
        ApiManager.getInstance().getExtendedApi().getLandlordContractList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<List<LandlordContractBean>>() {
                    @Override
                    public void onNext(@NonNull List<LandlordContractBean> landlordContractBeen) {
                        deliverContracts(landlordContractBeen);
                    }

                    public void deliverContracts(@NonNull List<LandlordContractBean> contractBeen) {
                        // The view can be detached before the response arrives, so results are
                        // dropped when getView returns null.
                        if (getView() != null) {
                            getView().showContracts(contractBeen);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        // The base error handling runs first, and then the view is switched into
                        // its error state if it is still attached.
                        super.onHttpError(error);
                        if (getView() != null) {
                            getView().showError(error);
                        }
                    }
                });
    }
}
