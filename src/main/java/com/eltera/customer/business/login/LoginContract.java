/*
 * Pairs the login screen's callbacks with the presenter operations the screen calls. The view
 * triggers the presenter's three actions, and the presenter reports back through the view;
 * toBindPhone is used when a WEIXIN login has no bound phone, carrying the fields gathered so far.
 */
package com.eltera.customer.business.login;

import android.support.annotation.NonNull;

import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

public class LoginContract {

    public interface LoginView extends PresenterBound<LoginPresenter> {
        void onSendVerifyCodeSuccess();

        void onSendVerifyCodeFailure();

        void onLoginSuccess();

        void onLoginFailure(HttpError error);

        /**
         * 没绑定手机号，跳到绑定手机界面
         *
         * @param wechatLoginBody 已经有的字段
         */
        void toBindPhone(@NonNull WechatLoginBody wechatLoginBody);
    }

    /**
     * The abstract methods are package-private, so a concrete presenter has to live in this
     * package to implement them.
     */
    abstract static class LoginPresenter extends BasePresenter<LoginView> {
        abstract void sendVerifyCode(String phone);

        abstract void login(String phone, String verifyCode);

        /**
         * @param unionid        用户标识
         * @param openid         用户在本应用下的标识
         * @param screen_name    用户昵称
         * @param gender         用户性别
         * @param profile_image  用户头像
         * @param province       用户个人资料填写的省级地址
         * @param city           用户个人资料填写的城市地址
         */
        abstract void wechatLogin(String unionid, String openid, String screen_name, String gender,
                                  String profile_image, String province, String city);
    }
}
