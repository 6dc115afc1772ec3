/*
 * Runs the change-number screen as a small state machine over the presenter. The first send
 * request shows the current number's image code. Once verifyPhone succeeds, oldPhoneVerified flips
 * and the same path shows the new number's image code. When checkImgCode succeeds, a 60-second
 * countdown starts and the presenter is asked to send the SMS code to pendingPhone. Submitting
 * sends the new number with that code; on success the number goes back to the caller and the
 * screen finishes. Presenter results arrive in the on... view methods, and onDestroy cancels any
 * running countdown.
 */
package com.eltera.customer.business.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.api.body.ModifyPhoneBody;
import com.eltera.customer.api.body.VertifyImgCodeBody;
import com.eltera.customer.business.account.bean.GetVertifyBean;
import com.eltera.customer.business.account.bean.VertifyAboutResult;
import com.eltera.customer.business.account.bean.VertifyPhoneResult;
import com.eltera.customer.business.account.presenter.AccountEditContracts;
import com.eltera.customer.business.account.presenter.VertifyPhonePresenterImpl;
import com.eltera.customer.business.account.views.ImgVertifyCodeDialog;
import com.eltera.customer.common.subscriber.ApiClient;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.util.PhoneUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

/**
 * 修改手机号: opened by NavigationHelper.openModifyPhone with the current number under "phone".
 * Asking for an SMS code first verifies the current number with its image code (verifyPhone),
 * then needs the image code of the new number (checkImgCode), then the code is sent to the new
 * number; submitting the SMS code changes the number (modifyPhone) and
 * returns it to UserInfoSettingActvity under EXTRA_MODIFY_PHONE.
 */
public class ModifyPhoneNumActvity extends BaseActivity<VertifyPhonePresenterImpl>
        implements AccountEditContracts.VertifyPhoneView {

    /**
     * Address of the image code of a mobile number, served by the backend.
     */
    private static final String IMG_CODE_PATH = "api/v2/mobile/img-code?mobile=";

    private TextView oldPhoneView;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView sendCodeButton;
    private TextView submitButton;

    /**
     * Current number from the "phone" extra; it is shown masked, compared in checkedPhone and used
     * for the first image code.
     */
    private String oldPhone;
    /**
     * The number the image code was asked for; the SMS code goes to this number.
     */
    private String pendingPhone;
    /**
     * Whether the current number has passed verifyPhone; until then the image code asked for is
     * the current number's.
     */
    private boolean oldPhoneVerified;
    private ImgVertifyCodeDialog imgCodeDialog;
    /**
     * At most one timer runs, since startCountDown cancels the previous one before creating
     * another.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
        oldPhone = extras.getString("phone");
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.account_modify_phone_title));
        oldPhoneView = (TextView) findViewById(R.id.modify_phone_old);
        phoneInput = (EditText) findViewById(R.id.modify_phone_new);
        codeInput = (EditText) findViewById(R.id.modify_phone_code);
        sendCodeButton = (TextView) findViewById(R.id.modify_phone_send_code);
        submitButton = (TextView) findViewById(R.id.modify_phone_submit);

        oldPhoneView.setText(getString(R.string.account_modify_phone_current, StringUtils.maskPhone(oldPhone)));
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askImgCode();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
    }

    /**
     * The number typed, or null after showing why it cannot be used.
     */
    private String checkedPhone() {
        // Checks run in order: empty, then format, then equal to the current number, and only the
        // first failure is shown; e.g. the current number typed again passes the first two checks
        // and fails the third.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.account_modify_phone_empty));
            return null;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(getString(R.string.account_modify_phone_invalid));
            return null;
        }
        if (TextUtils.equals(phone, oldPhone)) {
            ToastUtils.show(getString(R.string.account_modify_phone_same));
            return null;
        }
        return phone;
    }

    private void askImgCode() {
        final String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // Recorded before the dialog opens so that onImgCodeChecked knows which number receives
        // the SMS code.
        pendingPhone = phone;
        // Captured once as a final, so a dialog opened for the current number still calls
        // verifyPhone even though onPhoneVerified changes the field meanwhile.
        final boolean forOldPhone = !oldPhoneVerified;
        // The number is appended as the mobile query value: the current number while it is
        // unverified, the typed one afterwards.
        imgCodeDialog = new ImgVertifyCodeDialog(ApiClient.getBaseUrl() + IMG_CODE_PATH + (forOldPhone ? oldPhone : phone));
        imgCodeDialog.setSubmitListener(new ImgVertifyCodeDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String code) {
                if (forOldPhone) {
                    mPresenter.verifyPhone(new VertifyImgCodeBody(oldPhone, code));
                } else {
                    mPresenter.checkImgCode(new VertifyImgCodeBody(phone, code));
                }
            }
        });
        imgCodeDialog.showDialog(this);
    }

    private void submit() {
        // Validated again, since the field may have changed after the code was sent.
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(R.string.account_modify_phone_code_empty));
            return;
        }
        // Overwritten with the number being submitted, which is what onModifyPhoneSuccess hands
        // back.
        pendingPhone = phone;
        // The loading dialog is hidden in both onModifyPhoneSuccess and onModifyPhoneError.
        LoadingDialog.showLoading(this);
        mPresenter.modifyPhone(new ModifyPhoneBody(phone, code));
    }

    private void startCountDown() {
        // Disabled first so a second tap cannot start another send while counting; onFinish and
        // onSendCodeError enable it again.
        sendCodeButton.setEnabled(false);
        stopCountDown();
        // 60000 ms in 1000 ms steps; each tick shows whole seconds left, e.g. 42700 ms left shows
        // 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setText(String.format(getString(R.string.login_verify_code_sending), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setText(getString(R.string.login_send_verify_code));
                sendCodeButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onImgCodeChecked(VertifyAboutResult result) {
        if (imgCodeDialog != null) {
            imgCodeDialog.dismissAllowingStateLoss();
        }
        // The countdown starts before the send request; if the send fails, onSendCodeError stops
        // it and restores the button.
        startCountDown();
        mPresenter.sendVerifyCode(pendingPhone);
    }

    @Override
    public void onImgCodeError(HttpError e) {
        if (imgCodeDialog != null) {
            // The dialog stays open and shows the error's description so the user can try another
            // code.
            imgCodeDialog.showError(true, e.description);
        }
    }

    @Override
    public void onVerifyCodeSent(GetVertifyBean bean) {
        ToastUtils.show(getString(R.string.account_modify_phone_code_sent));
    }

    @Override
    public void onSendCodeError(HttpError e) {
        stopCountDown();
        sendCodeButton.setText(getString(R.string.login_send_verify_code));
        sendCodeButton.setEnabled(true);
        ToastUtils.show(e.description);
    }

    @Override
    public void onPhoneVerified(VertifyPhoneResult result) {
        // Stays true for the life of this screen, so later sends skip the current number's image
        // code; the askImgCode below then opens the new number's code, but only if the typed
        // number still passes checkedPhone.
        oldPhoneVerified = true;
        if (imgCodeDialog != null) {
            imgCodeDialog.dismissAllowingStateLoss();
        }
        // now the new number's image code
        askImgCode();
    }

    @Override
    public void onPhoneVerifyError(HttpError e) {
        if (imgCodeDialog != null) {
            imgCodeDialog.showError(true, e.description);
        }
    }

    @Override
    public void onModifyPhoneSuccess(VertifyAboutResult result) {
        LoadingDialog.hideLoading();
        // Cancelled before finishing so no tick reaches the views afterwards.
        stopCountDown();
        ToastUtils.show(getString(R.string.account_modify_phone_success));
        Intent data = new Intent();
        data.putExtra(UserInfoSettingActvity.EXTRA_MODIFY_PHONE, pendingPhone);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onModifyPhoneError(HttpError e) {
        LoadingDialog.hideLoading();
        // The screen stays open with its inputs, so the user can correct the code and submit
        // again.
        ToastUtils.show(e.description);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running timer so its callbacks do not reach a destroyed screen.
        stopCountDown();
        super.onDestroy();
    }
}
