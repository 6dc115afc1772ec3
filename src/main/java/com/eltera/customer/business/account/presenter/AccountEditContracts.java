/*
 * Declares the contracts for editing account details: a phone-verification view and presenter
 * pair, and a profile-settings view and presenter pair. Each presenter method starts one request,
 * and its outcome comes back through a matching success or error callback on the bound view. A
 * class implementing one of these view interfaces must therefore handle every callback its
 * presenter side can fire.
 */
package com.eltera.customer.business.account.presenter;

import com.eltera.customer.api.body.ModifyPhoneBody;
import com.eltera.customer.api.body.VertifyImgCodeBody;
import com.eltera.customer.business.account.bean.GetVertifyBean;
import com.eltera.customer.business.account.bean.ModifyImgResult;
import com.eltera.customer.business.account.bean.VertifyAboutResult;
import com.eltera.customer.business.account.bean.VertifyPhoneResult;
import com.eltera.customer.business.login.UserBean;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;
import com.eltera.lib.common.network.HttpError;

/**
 * 个人中心修改个人信息契约
 */
public class AccountEditContracts {

    /**
     * 验证手机view
     */
    public interface VertifyPhoneView extends PresenterBound<VertifyPhonePresenter> {
        //发送验证码
        void onVerifyCodeSent(GetVertifyBean result);

        //发送验证码 error
        void onSendCodeError(HttpError e);

        //图像验证码校验
        void onImgCodeChecked(VertifyAboutResult result);

        //验证手机
        void onPhoneVerified(VertifyPhoneResult result);

        //修改手机
        void onModifyPhoneSuccess(VertifyAboutResult result);

        //校验手机 error
        void onPhoneVerifyError(HttpError e);

        //图像验证码 error
        void onImgCodeError(HttpError e);

        //修改手机 error
        void onModifyPhoneError(HttpError e);
    }

    /**
     * Each request method is paired with its own success and error callbacks in VertifyPhoneView.
     * For example, checkImgCode reports to onImgCodeChecked or onImgCodeError, which lets the view
     * tell which step failed.
     */
    public static abstract class VertifyPhonePresenter extends BasePresenter<VertifyPhoneView> {

        /**
         * Takes the bare phone number; the implementation builds the request body itself.
         */
        public abstract void sendVerifyCode(String phone);

        public abstract void checkImgCode(VertifyImgCodeBody data);

        /**
         * Takes the same body type as checkImgCode, but the implementation sends it to a different
         * endpoint and reports to different callbacks.
         */
        public abstract void verifyPhone(VertifyImgCodeBody data);

        public abstract void modifyPhone(ModifyPhoneBody data);
    }


    /**
     * 修改个人信息 view
     */
    public interface ModifySettingsView extends PresenterBound<ModifySettingsPresenter> {
        //修改成功
        void onModifySuccess(int item, ModifyImgResult result);

        //错误
        void onModifyError(HttpError e);

        //保存用户信息
        void onUserSaved(UserBean user);

        //错误
        void onSaveError(HttpError e);
    }

    /**
     * All four modify methods report success through the single onModifySuccess callback, told
     * apart only by its int item argument. Failures go through onModifyError, which carries no
     * item.
     */
    public static abstract class ModifySettingsPresenter extends BasePresenter<ModifySettingsView> {

        public abstract void modifyAvatar(String newAvatar);

        public abstract void modifyNickname(String newNick);

        public abstract void modifyGender(String newGender);

        public abstract void modifyConstellation(String newConstellation);

        /**
         * Takes no argument: the implementation reloads the current user from the server instead
         * of sending local edits.
         */
        public abstract void saveUser();
    }
}
