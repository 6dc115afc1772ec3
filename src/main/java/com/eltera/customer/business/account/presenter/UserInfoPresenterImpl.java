/*
 * Loads the user center data for UserInfoView. requestUserInfo posts the request to the core API's
 * updateUserInfo on the IO scheduler, and the response or error is delivered on the main thread,
 * bound to the presenter's lifecycle. Because the contract's presenter is typed on the raw
 * PresenterBound, each callback checks that the bound view is a UserInfoView before casting.
 */
package com.eltera.customer.business.account.presenter;

import android.support.annotation.NonNull;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.business.account.bean.UserInfoReq;
import com.eltera.customer.business.account.bean.UserInfoResp;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

public class UserInfoPresenterImpl extends AccountContracts.UserInfoPresenter {

    @Override
    public void requestUserInfo(UserInfoReq req) {
        // The request object is passed through unchanged; the response type is UserInfoResp.
        ApiManager.getInstance().getCoreApi().updateUserInfo(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<UserInfoResp>() {
                    @Override
                    public void onNext(@NonNull UserInfoResp userInfoResp) {
                        // Without the instanceof check, the cast would throw if a different kind
                        // of PresenterBound were attached.
                        if (getView() != null && getView() instanceof AccountContracts.UserInfoView) {
                            ((AccountContracts.UserInfoView) getView()).showUserInfo(userInfoResp);
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError httpError) {
                        // BaseCallback's handling runs first, and then only the error's
                        // description string reaches the view, not the whole HttpError.
                        super.onHttpError(httpError);
                        if (getView() != null && getView() instanceof AccountContracts.UserInfoView) {
                            ((AccountContracts.UserInfoView) getView()).showError(httpError.description);
                        }
                    }
                });
    }
}
