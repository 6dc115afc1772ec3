/*
 * Lets a user who forgot the gesture lock pattern prove they own the account phone with an SMS
 * code, then clears the saved pattern and opens pattern setup. init fills the phone field from
 * saved prefs and attaches the verify-code presenter. The send button checks the phone, asks the
 * presenter for a code and starts a 60-second countdown that keeps the button disabled. Submit
 * checks phone and code and requests an access token with them off the main thread. On success it
 * wipes the gesture, navigates on and finishes; on an HTTP error it shows the server's
 * description.
 */
package com.eltera.customer.business.lock.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.OauthAccessTokenBody;
import com.eltera.customer.business.common.presenter.SendVerifyCodePresenter;
import com.eltera.customer.business.common.presenter.VerifyCodeContract;
import com.eltera.customer.business.login.TokenBean;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.PhoneUtils;
import com.eltera.lib.common.util.ToastUtils;

/**
 * <p>
 * 手势密码忘记界面
 */
public class GesturePasswordForgetActivity extends BaseActivity {
    @BindView(R.id.gesture_lock_phone)
    EditText gestureLockPhone;
    @BindView(R.id.gesture_lock_verify_code)
    EditText gestureLockVerifyCode;
    @BindView(R.id.gesture_lock_verify_code_send)
    TextView gestureLockVerifyCodeSend;
    @BindView(R.id.gesture_lock_submit)
    TextView gestureLockSubmit;

    /**
     * Created in init, so the click handlers rely on init having run first.
     */
    SendVerifyCodePresenter verifyPresenter;
    /**
     * Holds at most one live countdown; each new send replaces it.
     */
    VerifyCodeTimer countDownTimer;

    private final static String phoneEmptyTip = "请输入您的签约手机号";
    private final static String phoneInvalidTip = "请输入正确的手机号";
    private final static String verifyCodeEmptyTip = "请输入验证码";

    @Override
    protected void initPresenter() {
    }

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_lock_gesture_password_forget;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle("手势密码");

        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);

        // A saved mobile makes the field read-only, so the code goes to the account's number;
        // without one the field stays editable and takes focus.
        String mobile = UserPrefs.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            gestureLockPhone.setText(mobile);
            gestureLockPhone.setFocusable(false);
            gestureLockPhone.setFocusableInTouchMode(false);
        } else {
            gestureLockPhone.setFocusableInTouchMode(true);
            gestureLockPhone.setFocusable(true);
            gestureLockPhone.requestFocus();
        }

        verifyPresenter = new SendVerifyCodePresenter();
        // presenterCallback is a field initializer, so it is already assigned when init runs.
        verifyPresenter.attachView(presenterCallback);
    }

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.gesture_lock_verify_code_send, R.id.gesture_lock_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gesture_lock_verify_code_send:
                sendVerifyCode();
                break;
            case R.id.gesture_lock_submit:
                submitVerification();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: an empty field shows the first tip, and a non-empty but badly formed
     * number shows the second; only a valid number reaches the presenter.
     */
    private void sendVerifyCode() {
        String phone = gestureLockPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(phoneEmptyTip);
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(phoneInvalidTip);
        } else {
            verifyPresenter.loadVerifyCode(phone);
            // The button stays disabled until the countdown's onFinish re-enables it.
            gestureLockVerifyCodeSend.setEnabled(false);
            // Cancelling the previous timer keeps two countdowns from writing the same label.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // 60000 ms with 1000 ms ticks, so the label shows whole seconds left for about a
            // minute.
            countDownTimer = new VerifyCodeTimer(60000, 1000);
            countDownTimer.start();
        }
    }

    /**
     * Same phone checks as sending, plus a non-empty code; the code's format is not checked here.
     */
    private void submitVerification() {
        String phone = gestureLockPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(phoneEmptyTip);
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(phoneInvalidTip);
        } else if (TextUtils.isEmpty(gestureLockVerifyCode.getText().toString())) {
            ToastUtils.show(verifyCodeEmptyTip);
        } else {
            // The code is checked by the login service: only a right code clears the gesture.
            ApiManager.getInstance().getCoreApi()
                    .getAccessToken(new OauthAccessTokenBody(phone, gestureLockVerifyCode.getText().toString()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.<TokenBean>bindToLifecycle())
                    .subscribe(new BaseCallback<TokenBean>() {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull TokenBean tokenBean) {
                            // An empty string clears the stored gesture; finish then removes this
                            // screen so back does not return to it.
                            UserPrefs.saveGesturePwd("");
                            NavigationHelper.openGesturePasswordSetting(GesturePasswordForgetActivity.this);
                            finish();
                        }

                        @Override
                        protected void onHttpError(@io.reactivex.annotations.NonNull HttpError error) {
                            // The base handling runs first, then the server's description is
                            // shown.
                            super.onHttpError(error);
                            ToastUtils.show(error.description);
                        }
                    });
        }
    }

    private class VerifyCodeTimer extends CountDownTimer {

        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59999 ms gives 59.
            String sendingText = String.format(getResources().getString(R.string.login_verify_code_sending), millisUntilFinished / 1000);
            gestureLockVerifyCodeSend.setText(sendingText);
        }

        @Override
        public void onFinish() {
            gestureLockVerifyCodeSend.setText(getString(R.string.login_send_verify_code));
            gestureLockVerifyCodeSend.setEnabled(true);
        }
    }

    /**
     * Both callbacks are empty, so the countdown and disabled button behave the same whether
     * sending succeeds or fails.
     */
    private VerifyCodeContract.VerifyCodeView presenterCallback = new VerifyCodeContract.VerifyCodeView() {
        @Override
        public void onVerifyCodeSent() {

        }

        @Override
        public void onVerifyCodeFailed() {

        }
    };
}
