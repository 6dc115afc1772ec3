/*
 * Declares the bind-phone screen's view callbacks and the presenter operations the activity calls,
 * tying BindPhoneActivity and BindPhonePresenter together through BasePresenter and
 * PresenterBound.
 */
package com.eltera.customer.business.login.bindphone;

import android.support.annotation.NonNull;

import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class BindPhoneContract {

    public interface BindPhoneView extends PresenterBound<BindPhonePresenterBase> {

        /**
         * 验证码发送成功
         */
        void onSendVerifyCodeSuccess();

        /**
         * 验证码发送失败
         */
        void onSendVerifyCodeFailure();

        /**
         * 绑定手机号成功
         */
        void onBindSuccess();

        /**
         * 绑定手机号失败
         */
        void onBindFailure(HttpError error);
    }

    /**
     * Package-private, so only classes in this package can extend it. bindPhone takes the WeChat
     * profile alongside the phone and code.
     */
    static abstract class BindPhonePresenterBase extends BasePresenter<BindPhoneView> {

        /**
         * 发送验证码
         */
        abstract void sendVerifyCode(String phone);

        /**
         * 绑定手机号
         */
        abstract void bindPhone(@NonNull String phone, @NonNull String verifyCode, @NonNull WechatLoginBody wx);
    }
}
