/*
 * Fetches the landlord's room details and passes the result to the attached view. The request runs
 * on the io scheduler and its result is delivered on the Android main thread. bindToLifecycle ties
 * the subscription to the owner's lifecycle.
 */
package com.eltera.customer.business.landlord.room_info;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.landlord.room_info.bean.LandlordRoomInfoBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class LandlordRoomInfoPresenterImpl extends LandlordRoomInfoContract.LandlordRoomInfoPresenter {

    @Override
    void loadData() {
        ApiManager.getInstance().getExtendedApi().getLandlordRoomDetail().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new BaseCallback<List<LandlordRoomInfoBean>>() {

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
            public void onNext(@NonNull List<LandlordRoomInfoBean> bean) {
                handleResult(bean);
            }

            public void handleResult(@NonNull List<LandlordRoomInfoBean> list) {
                if (getView() != null) {
                    getView().showList(list);
                }
            }
        });
    }
}
