/*
 * Requests a verification code for a phone number on the io scheduler and reports to the view on
 * the main thread: onVerifyCodeSent for any delivered response, onVerifyCodeFailed on an HTTP
 * error. The subscription is bound to the presenter lifecycle, and with no view attached the
 * result is dropped.
 */
package com.eltera.customer.business.common.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.annotations.NonNull;

/**
 * send verify code presenter
 */
public class SendVerifyCodePresenter extends VerifyCodeContract.VerifyCodePresenter {

    @Override
    public void loadVerifyCode(String phone) {
        ApiManager.getInstance()
                .getCoreApi()
                .sendVerifyCode(new SendVerifyCodeBody(phone))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The body is cast to String but its content is never inspected; any value
                        // reaching onNext counts as success.
                        handleResponse((String) o);
                    }

                    public void handleResponse(@NonNull String response) {
                        if (getView() != null) {
                            getView().onVerifyCodeSent();
                        }
                    }

                    @Override
                    protected void onHttpError(@NonNull HttpError error) {
                        super.onHttpError(error);

                        if (getView() != null) {
                            getView().onVerifyCodeFailed();
                        }
                    }
                });

    }
}
