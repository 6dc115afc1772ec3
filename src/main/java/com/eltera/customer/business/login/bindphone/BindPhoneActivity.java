/*
 * Screen that links a phone number to a WeChat profile handed over when WeChat login returned no
 * usable token. It receives the profile through its intent and keeps it across recreation. It
 * enables the bind button only when both fields hold text, and checks phone format and
 * connectivity before calling the presenter. Sending a code starts a 60-second countdown that
 * locks the send button. The presenter's callbacks then show toasts, hide the loading dialog, and
 * on success post bind and login events before closing.
 */
package com.eltera.customer.business.login.bindphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.customer.event.BindPhoneEvent;
import com.eltera.customer.event.LoginEvent;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.PhoneUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter>
    implements BindPhoneContract.BindPhoneView {

    /**
     * Key shared by newIntent, getIntentExtras and the saved-state methods, so all of them read
     * and write the same entry.
     */
    private static final String KEY_WECHAT_INFO = "wechatInfo";

    @BindView(R.id.tv_weixin) TextView mTvWeixin;
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.et_verifyCode) EditText mEtVerifyCode;
    @BindView(R.id.tv_sendVerifyCode) TextView mTvSendVerifyCode;
    @BindView(R.id.tv_bind) TextView mTvBind;

    /**
     * Current countdown. It is replaced on each send and cancelled in onDestroy, so ticks stop
     * touching views once the screen is gone.
     */
    private SendCodeTimer mCountDownTimer;

    /**
     * WeChat profile from the intent. Its nickname is shown in doBusiness, and the whole profile
     * is sent with the bind request.
     */
    private WechatLoginBody mWechatInfo;

    /**
     * Shared by both inputs, so any edit to either field re-checks whether binding is allowed.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateBindButton();
        }
    };

    /**
     * Builds the launch intent. The profile is stored as a Serializable under KEY_WECHAT_INFO,
     * which getIntentExtras reads back.
     */
    public static Intent newIntent(Context context, @NonNull WechatLoginBody wechatInfo) {
        Intent intent = new Intent(context, BindPhoneActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_WECHAT_INFO, wechatInfo);

        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        mWechatInfo = (WechatLoginBody) extras.getSerializable(KEY_WECHAT_INFO);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        mEtPhone.addTextChangedListener(mInputTextWatcher);
        mEtVerifyCode.addTextChangedListener(mInputTextWatcher);
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // Skipped when the profile is absent, which leaves the label as laid out.
        if (mWechatInfo != null) {
            mTvWeixin.setText(String.format(getString(R.string.login_bind_phone_weixin),
                mWechatInfo.nickname));
        }
    }

    @OnClick({R.id.tv_sendVerifyCode, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendVerifyCode:
                sendVerifyCode();
                break;

            case R.id.tv_bind:
                bindPhone();
                break;

            default:
                break;
        }
    }

    /**
     * Update bind button state
     */
    private void updateBindButton() {
        // Both values are trimmed first, so a field holding only spaces counts as empty: a valid
        // phone with code "  " leaves the button disabled.
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtVerifyCode.getText().toString().trim();

        mTvBind.setEnabled(!StringUtils.isBlank(phone) && !StringUtils.isBlank(code));
    }

    private void sendVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();
        // Checks run in order: phone format, then connectivity, and only then the request and
        // countdown, so an invalid number never locks the button.
        if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.show(getString(R.string.login_phone_illegal), Gravity.CENTER);
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNoNetwork();
            } else {
                mPresenter.sendVerifyCode(phone);

                // The button stays disabled until SendCodeTimer.onFinish re-enables it, whether
                // the countdown runs out or a send failure ends it early.
                mTvSendVerifyCode.setEnabled(false);

                // 释放原有计时器
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }

                // 60 000 ms with 1 000 ms ticks. onTick shows whole seconds left, so 59 400 ms
                // remaining displays as 59.
                mCountDownTimer = new SendCodeTimer(60 * 1000, 1000);
                mCountDownTimer.start();
            }
        }
    }

    private void bindPhone() {
        String phone = mEtPhone.getText().toString().trim();
        // Same format check as sendVerifyCode, plus a non-empty code check. The loading dialog
        // appears only after every check passes and is hidden again in onBindSuccess or
        // onBindFailure.
        if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.show(getString(R.string.login_phone_illegal), Gravity.CENTER);
        } else {
            String code = mEtVerifyCode.getText().toString().trim();

            if (StringUtils.isBlank(code)) {
                ToastUtils.show(getString(R.string.login_verify_code_empty), Gravity.CENTER);
            } else {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNoNetwork();
                } else {
                    LoadingDialog.showLoading(this);

                    mPresenter.bindPhone(phone, code, mWechatInfo);
                }
            }
        }
    }

    @Override
    public void onSendVerifyCodeSuccess() {
        ToastUtils.show(getString(R.string.login_send_verify_code_success), Gravity.CENTER);
        // Moves the cursor to the code field so the received code can be typed at once.
        mEtVerifyCode.requestFocus();
    }

    @Override
    public void onSendVerifyCodeFailure() {
        ToastUtils.show(getString(R.string.login_send_verify_code_fail), Gravity.CENTER);

        // 发送验证码失败, 关闭计时器
        mCountDownTimer.onFinish();
        // onFinish was called directly just above to restore the label and re-enable the send
        // button; cancel then stops remaining ticks from overwriting it.
        mCountDownTimer.cancel();
    }

    @Override
    public void onBindSuccess() {
        LoadingDialog.hideLoading();

        // 绑定成功
        EventBus.getDefault().post(new BindPhoneEvent()); // 通知需要绑定手机号的相关业务
        // The bind event is posted first, then the login event, and the screen closes.
        EventBus.getDefault().post(new LoginEvent("login")); // 通知登录成功
        finish();
    }

    @Override
    public void onBindFailure(HttpError httpError) {
        LoadingDialog.hideLoading();

        ToastUtils.show(httpError.description, Gravity.CENTER);

        // A failed bind posts a logout event, while the screen stays open after the error toast
        // for another attempt.
        EventBus.getDefault().post(new LoginEvent("logout"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the profile so onRestoreInstanceState can put it back if the activity is
        // recreated.
        outState.putSerializable(KEY_WECHAT_INFO, mWechatInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            mWechatInfo = (WechatLoginBody) savedInstanceState.getSerializable(KEY_WECHAT_INFO);
        }
    }

    /**
     * Inner, not static, so it can update the activity's send-code view on each tick and at the
     * end.
     */
    private class SendCodeTimer extends CountDownTimer {

        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvSendVerifyCode.setText(String.format(
                getString(R.string.login_verify_code_sending), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mTvSendVerifyCode.setText(getString(R.string.login_send_verify_code));
            mTvSendVerifyCode.setEnabled(true);
        }
    }
}
