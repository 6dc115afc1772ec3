/*
 * Pairs a view told whether a verification code was sent with an abstract presenter, typed on that
 * view, which requests a code for a phone number.
 */
package com.eltera.customer.business.common.presenter;

import com.eltera.lib.common.base.BasePresenter;
import com.eltera.lib.common.base.PresenterBound;

public class VerifyCodeContract {
    public interface VerifyCodeView extends PresenterBound<VerifyCodePresenter> {

        void onVerifyCodeSent();

        void onVerifyCodeFailed();
    }

    public static abstract class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {

        public abstract void loadVerifyCode(String phone);
    }
}
