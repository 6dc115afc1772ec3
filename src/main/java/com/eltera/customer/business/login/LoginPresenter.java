/*
 * Drives the login screen's three network flows through the core API and reports results back to
 * the attached view. Sending a code is a single request. Phone login requests a token, stores it,
 * then requests user info. WeChat login does the same, but sends the user to phone binding when
 * the server returns no usable token. Each chain runs its requests on the io scheduler, delivers
 * results on the Android main thread and passes through bindToLifecycle before subscribing. Both
 * login paths write token and user data to UserPrefs and clear it on an HTTP error.
 */
package com.eltera.customer.business.login;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.OauthAccessTokenBody;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.StringUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

public class LoginPresenter extends LoginContract.LoginPresenter {

    @Override
    void sendVerifyCode(String phone) {
        // Requests an SMS code for the phone. The response string is ignored: only success or
        // failure is passed on, and the null check skips the callback when no view is attached.
        ApiManager.getInstance().getCoreApi().sendVerifyCode(new SendVerifyCodeBody(phone))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(this.<String>bindToLifecycle())
            .subscribe(new BaseCallback<String>() {
                @Override
                public void onNext(@NonNull String s) {
                    if (getView() != null) {
                        getView().onSendVerifyCodeSuccess();
                    }
                }

                @Override
                protected void onHttpError(@NonNull HttpError error) {
                    super.onHttpError(error);
                    if (getView() != null) {
                        getView().onSendVerifyCodeFailure();
                    }
                }
            });
    }

    @Override
    void login(String phone, String verifyCode) {
        // The token is saved in doOnNext, on the io thread, before flatMap issues the user-info
        // request, so it is already stored when that second request starts. An error from either
        // request skips onNext and propagates to this chain's subscriber.
        ApiManager.getInstance().getCoreApi().getAccessToken(new OauthAccessTokenBody(phone, verifyCode))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnNext(new Consumer<TokenBean>() {
                @Override
                public void accept(TokenBean tokenBean) throws Exception {
                    UserPrefs.saveToken(tokenBean);
                }
            })
            .flatMap(new Function<TokenBean, Observable<UserBean>>() { // fetch user info
                @Override
                public Observable<UserBean> apply(@NonNull TokenBean tokenBean) throws Exception {
                    return ApiManager.getInstance().getCoreApi().getUserInfo();
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(this.<UserBean>bindToLifecycle())
            .subscribe(new BaseCallback<UserBean>() {
                @Override
                public void onNext(@NonNull UserBean userBean) {
                    // The user is stored before the view hears of success.
                    UserPrefs.saveUser(userBean);

                    if (getView() != null) {
                        getView().onLoginSuccess();
                    }
                }

                @Override
                protected void onHttpError(@NonNull HttpError error) {
                    super.onHttpError(error);

                    // UserPrefs is cleared before the view is notified, including when the token
                    // step had already succeeded and saved its token.
                    UserPrefs.clearUser();

                    if (getView() != null) {
                        getView().onLoginFailure(error);
                    }
                }
            });
    }

    @Override
    void wechatLogin(String unionId, String openId, String nickname, String sex,
        String headImgUrl, String province, String city) {
        // Final so the anonymous filter below can capture it and hand it to the bind-phone screen.
        final WechatLoginBody wechatBody =
            new WechatLoginBody(unionId, openId, nickname, sex, headImgUrl, province, city);

        ApiManager.getInstance().getCoreApi().loginByWechat(wechatBody)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .filter(new Predicate<TokenBean>() {
                @Override
                public boolean test(@NonNull TokenBean accessTokenBean) throws Exception {
                    // A null result or a blank token (for example an empty or all-space
                    // access_token) is treated as needing a phone binding. The view is sent to
                    // bind one, and returning false drops the item, so flatMap, onNext and
                    // onLoginSuccess never run. This runs on the main thread because of the
                    // observeOn above, which lets it call the view directly.
                    if (accessTokenBean == null || StringUtils.isBlank(accessTokenBean.access_token)) {
                        if (getView() != null) {
                            getView().toBindPhone(wechatBody);
                        }

                        return false;
                    } else {
                        // A usable token is stored here, before the user-info request, and the
                        // item passes on.
                        UserPrefs.saveToken(accessTokenBean);
                        return true;
                    }
                }
            })
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMap(new Function<TokenBean, Observable<UserBean>>() { // fetch user info
                // The observeOn io just before this step moves the user-info request off the main
                // thread where the filter ran.
                @Override
                public Observable<UserBean> apply(@NonNull TokenBean tokenBean) throws Exception {
                    return ApiManager.getInstance().getCoreApi().getUserInfo();
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(this.<UserBean>bindToLifecycle())
            .subscribe(new BaseCallback<UserBean>() {
                @Override
                public void onNext(@NonNull UserBean userBean) {
                    UserPrefs.saveUser(userBean);

                    if (getView() != null) {
                        getView().onLoginSuccess();
                    }
                }

                @Override
                protected void onHttpError(@NonNull HttpError error) {
                    super.onHttpError(error);

                    // Same failure handling as phone login: stored user data is cleared, then the
                    // view is told, if one is attached.
                    UserPrefs.clearUser();

                    if (getView() != null) {
                        getView().onLoginFailure(error);
                    }
                }
            });
    }
}
