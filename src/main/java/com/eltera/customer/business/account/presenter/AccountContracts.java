/*
 * Declares the view and presenter pair for the user center screen: the presenter requests user
 * info, and the view receives either the response or an error message string.
 */
package com.eltera.customer.business.account.presenter;

import com.eltera.customer.business.account.bean.UserInfoReq;
import com.eltera.customer.business.account.bean.UserInfoResp;
import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

/**
 * 账户相关契约
 */
public class AccountContracts {
    /**
     * 用户中心 信息
     */
    public interface UserInfoView extends PresenterBound<UserInfoPresenter> {

        void showUserInfo(UserInfoResp userInfoResp);

        void showError(String msg);
    }

    /**
     * The view type here is the raw PresenterBound rather than UserInfoView, so implementations
     * must check and cast getView() before calling showUserInfo or showError.
     */
    public static abstract class UserInfoPresenter extends BasePresenter<PresenterBound> {

        /**
         * 获取用户中心信息
         */
        public abstract void requestUserInfo(UserInfoReq req);
    }
}
