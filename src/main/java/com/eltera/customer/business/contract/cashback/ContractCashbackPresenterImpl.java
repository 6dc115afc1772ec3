/*
 * Loads the cashback list for a contract from the extended API and hands the result or the error
 * to the attached view.
 */
package com.eltera.customer.business.contract.cashback;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

public class ContractCashbackPresenterImpl extends ContractCashbackContract.ContractCashbackPresenter {
  @Override void loadCashbacks(String contractId) {
    // The request runs on the IO scheduler and its result is delivered on the Android main thread,
    // so the view callbacks touch UI safely.
    ApiManager.getInstance().getExtendedApi()
            .getContractRemits(contractId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new BaseCallback<ContractCashbackBean>() {
              @Override public void onNext(@NonNull ContractCashbackBean contractCashbackBean) {
                deliverBean(contractCashbackBean);
              }

              public void deliverBean(@NonNull ContractCashbackBean contractCashbackBean) {
                // The view may already be detached when the response arrives, so each callback
                // checks getView before calling it.
                if (getView() != null)
                  getView().showCashbackList(contractCashbackBean);
              }

              @Override protected void onHttpError(@NonNull HttpError httpError) {
                // The base callback's handling runs first, then the view shows the matching error
                // state.
                super.onHttpError(httpError);
                if (getView() != null)
                  getView().showError(httpError);
              }
            });
  }
}
