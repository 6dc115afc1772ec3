/*
 * Runs the bind-phone screen's requests: sending a code, and binding. Binding requests a token
 * with the phone, code and WeChat profile, stores it, then fetches and stores the user. Both
 * chains run their requests on the io scheduler, deliver on the main thread and pass through
 * bindToLifecycle. They notify the view only while one is attached.
 */
package com.eltera.customer.business.login.bindphone;

import android.support.annotation.NonNull;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.OauthAccessTokenBody;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.customer.business.login.TokenBean;
import com.eltera.customer.business.login.UserBean;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.network.HttpError;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class BindPhonePresenter extends BindPhoneContract.BindPhonePresenterBase {

    @Override
    void sendVerifyCode(String phone) {
        // A single request. The response string is not used; only success or failure is reported.
        ApiManager.getInstance().getCoreApi().sendVerifyCode(new SendVerifyCodeBody(phone))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(this.<String>bindToLifecycle())
            .subscribe(new BaseCallback<String>() {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull String s) {
                    if (getView() != null) {
                        getView().onSendVerifyCodeSuccess();
                    }
                }

                @Override
                protected void onHttpError(@io.reactivex.annotations.NonNull HttpError error) {
                    super.onHttpError(error);
                    if (getView() != null) {
                        getView().onSendVerifyCodeFailure();
                    }
                }
            });
    }

    @Override
    void bindPhone(@NonNull String phone, @NonNull String verifyCode, @NonNull WechatLoginBody wx) {
        // Unlike the phone-login body built from phone and code alone, this token request also
        // carries the WeChat profile. The token is saved in doOnNext before flatMap starts the
        // user-info request.
        ApiManager.getInstance().getCoreApi().getAccessToken(new OauthAccessTokenBody(phone, verifyCode, wx))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnNext(new Consumer<TokenBean>() {
                @Override
                public void accept(TokenBean tokenBean) throws Exception {
                    UserPrefs.saveToken(tokenBean);
                }
            })
            .flatMap(new Function<TokenBean, Observable<UserBean>>() { // fetch user info
                @Override
                public Observable<UserBean> apply(@io.reactivex.annotations.NonNull TokenBean tokenBean) throws Exception {
                    return ApiManager.getInstance().getCoreApi().getUserInfo();
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(this.<UserBean>bindToLifecycle())
            .subscribe(new BaseCallback<UserBean>() {
                @Override
                public void onNext(@io.reactivex.annotations.NonNull UserBean userBean) {
                    // The user is stored before onBindSuccess, which is where the activity posts
                    // its events.
                    UserPrefs.saveUser(userBean);

                    if (getView() != null) {
                        getView().onBindSuccess();
                    }
                }

                @Override
                protected void onHttpError(@io.reactivex.annotations.NonNull HttpError error) {
                    super.onHttpError(error);

                    // An error from either request lands here. UserPrefs is cleared, even if the
                    // token had already been saved, before the activity is told and posts a logout
                    // event.
                    UserPrefs.clearUser();

                    if (getView() != null) {
                        getView().onBindFailure(error);
                    }
                }
            });
    }
}
