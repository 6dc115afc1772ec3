/*
 * Runs the four network steps of the phone-change screen against the account API and hands each
 * result to VertifyPhoneView. Every method follows the same chain: call the endpoint on the IO
 * scheduler, observe on the Android main thread, and bind to the presenter's lifecycle. Each then
 * forwards success or error to that step's own view callback after a null check on the view. The
 * presenter holds no state and enforces no order among sendVerifyCode, checkImgCode, verifyPhone
 * and modifyPhone, so each can be called on its own.
 */
package com.eltera.customer.business.account.presenter;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.ModifyPhoneBody;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.api.body.VertifyImgCodeBody;
import com.eltera.customer.business.account.bean.GetVertifyBean;
import com.eltera.customer.business.account.bean.VertifyAboutResult;
import com.eltera.customer.business.account.bean.VertifyPhoneResult;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.lib.common.network.HttpError;

public class VertifyPhonePresenterImpl  extends AccountEditContracts.VertifyPhonePresenter {

    @Override
    public void sendVerifyCode(String phone) {
        // The phone string is wrapped in a SendVerifyCodeBody here, so callers pass only the
        // number; the text verify code endpoint is used.
        ApiManager.getInstance().getAccountApi().sendTextVerifyCode(new SendVerifyCodeBody(phone))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<GetVertifyBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull GetVertifyBean getVertifyBean) {
                        // A null view means the screen detached before the response arrived, and
                        // the result is dropped.
                        if (getView() != null) {
                            getView().onVerifyCodeSent(getVertifyBean);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        // BaseCallback handles the error first; the view then receives the full
                        // HttpError rather than only its description.
                        super.onHttpError(httpError);
                        if (getView() != null) {
                            getView().onSendCodeError(httpError);
                        }
                    }
                });
    }

    @Override
    public void checkImgCode(VertifyImgCodeBody data) {
        // Sends the same body type that verifyPhone uses, but to checkImgCode; errors go to
        // onImgCodeError, not onPhoneVerifyError.
        ApiManager.getInstance().getAccountApi().checkImgCode(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<VertifyAboutResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull VertifyAboutResult vertifyAboutResult) {
                        if (getView() != null) {
                            getView().onImgCodeChecked(vertifyAboutResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        super.onHttpError(httpError);
                        if (getView() != null) {
                            getView().onImgCodeError(httpError);
                        }
                    }
                });
    }

    @Override
    public void verifyPhone(VertifyImgCodeBody data) {
        // Checks the current number through checkOldMobile; this step's result type,
        // VertifyPhoneResult, differs from the other steps.
        ApiManager.getInstance().getAccountApi().checkOldMobile(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<VertifyPhoneResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull VertifyPhoneResult vertifyPhoneResult) {
                        if (getView() != null) {
                            getView().onPhoneVerified(vertifyPhoneResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        // BaseCallback's handling runs before the view's onPhoneVerifyError.
                        super.onHttpError(httpError);

                        if (getView() != null) {
                            getView().onPhoneVerifyError(httpError);
                        }
                    }
                });
    }

    @Override
    public void modifyPhone(ModifyPhoneBody data) {
        // Sends the ModifyPhoneBody to modifyMobile. Success and failure each have a dedicated
        // callback, so the view can tell this step's outcome apart from the earlier checks.
        ApiManager.getInstance().getAccountApi().modifyMobile(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseCallback<VertifyAboutResult>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull VertifyAboutResult vertifyAboutResult) {
                        if (getView() != null) {
                            getView().onModifyPhoneSuccess(vertifyAboutResult);
                        }
                    }

                    @Override
                    protected void onHttpError(@io.reactivex.annotations.NonNull HttpError httpError) {
                        super.onHttpError(httpError);
                        if (getView() != null) {
                            getView().onModifyPhoneError(httpError);
                        }
                    }
                });
    }
}
