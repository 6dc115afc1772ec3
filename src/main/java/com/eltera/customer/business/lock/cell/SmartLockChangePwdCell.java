/*
 * Form cell for changing a lock's password, with two inputs, a submit button and a cancel button.
 * Text watchers copy each input into pwd and repeatPwd and enable submit only while both are
 * non-empty. On submit, the cell checks that the two values match and have six characters, then
 * sends a SmartLockChangePwd through its own LockPresenter. The presenter answers through
 * changePwdView, which hides the loading dialog and either finishes the hosting activity or shows
 * the error. setData supplies the lock whose id is sent; if it is never called, the id sent is 0.
 */
package com.eltera.customer.business.lock.cell;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.lock.presenter.LockContract;
import com.eltera.customer.business.lock.presenter.LockPresenter;
import com.eltera.customer.business.lock.bean.SmartLockChangePwd;
import com.eltera.customer.business.lock.bean.SmartLockInfo;
import com.eltera.lib.common.util.KeyboardUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.widget.dialog.LoadingDialog;

public class SmartLockChangePwdCell extends LinearLayout implements View.OnClickListener {

    private EditText newPwdInput;
    private EditText confirmPwdInput;
    private TextView submitButton;
    private TextView cancelButton;
    private Activity activity;

    private LockPresenter presenter;

    private SmartLockInfo.DataBean.LockInfo lockInfo;

    /**
     * The only local rule on the password is this exact length; other rules are judged by the
     * server's reply.
     */
    private final int pwdLength = 6;

    /**
     * These mirror the two inputs and are kept up to date by the watchers; submit reads them, not
     * the EditTexts.
     */
    private String pwd = "";
    private String repeatPwd = "";

    public SmartLockChangePwdCell(Context context) {
        super(context);
    }

    public SmartLockChangePwdCell(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Attached to the presenter in onFinishInflate. Both callbacks first hide the loading dialog
     * that submit showed.
     */
    private LockContract.ChangePwdView changePwdView = new LockContract.ChangePwdView() {

        @Override
        public void onPwdChanged() {
            LoadingDialog.hideLoading();
            resetInputs();
            ToastUtils.show("密码修改成功");
            // Closes the screen after a successful change, which relies on activity having been
            // set by the cast in onFinishInflate.
            activity.finish();
        }

        @Override
        public void onPwdChangeFailed(String errorMsg) {
            LoadingDialog.hideLoading();
            // An error containing this server phrase is replaced by a fuller explanation of the
            // password rules; any other message is shown unchanged.
            if (errorMsg != null && errorMsg.contains("密码太简单")) {
                ToastUtils.show("密码为6位数字，必须由4个以上不同数字组成，不能为连续数字");
            } else {
                ToastUtils.show(errorMsg);
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the context is not an Activity, so the cast is skipped there. At
        // runtime, a host context that is not an Activity would throw ClassCastException here.
        if (!isInEditMode()) {
            activity = (Activity) getContext();
        }
        newPwdInput = (EditText) findViewById(R.id.smart_lock_change_pwd_new);
        confirmPwdInput = (EditText) findViewById(R.id.smart_lock_change_pwd_new_confirm);
        submitButton = (TextView) findViewById(R.id.smart_lock_change_pwd_submit);
        cancelButton = (TextView) findViewById(R.id.smart_lock_change_pwd_cancel);

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Submit starts disabled because both inputs are empty until a watcher fires.
        setSubmitEnable(false);

        newPwdInput.addTextChangedListener(pwdWatcher);
        confirmPwdInput.addTextChangedListener(repeatWatcher);
        newPwdInput.setOnFocusChangeListener(focusListener);
        confirmPwdInput.setOnFocusChangeListener(focusListener);
        // Each cell creates its own presenter and attaches changePwdView, so the results of
        // changePwd come back to this cell.
        presenter = new LockPresenter();
        presenter.attachView(changePwdView);
    }

    private View.OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
                KeyboardUtils.showSoftInput(v);
            else
                KeyboardUtils.hideSoftInput(v);
        }
    };

    /**
     * Copies every edit of the new-password field into pwd, including deletions down to an empty
     * string, and then re-evaluates the submit button.
     */
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            pwd = s.toString();
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same as pwdWatcher, but for the confirmation field and repeatPwd.
     */
    private TextWatcher repeatWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            repeatPwd = s.toString();
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enablement only tests that both fields are non-empty; whether they match and their length
     * are checked later in submit.
     */
    private void updateSubmitState() {
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(repeatPwd)) {
            setSubmitEnable(true);
        } else {
            setSubmitEnable(false);
        }
    }

    /**
     * Setting the text may also run the watchers; the explicit resets make sure pwd and repeatPwd
     * end up empty either way.
     */
    private void resetInputs() {
        newPwdInput.setText("");
        confirmPwdInput.setText("");
        pwd = "";
        repeatPwd = "";
        KeyboardUtils.hideSoftInput(activity);
    }

    private void setSubmitEnable(boolean result) {
        submitButton.setEnabled(result);
    }


    /**
     * Stores the lock whose id submit sends; if it stays null, lock id 0 is sent.
     */
    public void setData(SmartLockInfo.DataBean.LockInfo data) {
        this.lockInfo = data;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smart_lock_change_pwd_submit:
                submit();
                break;
            case R.id.smart_lock_change_pwd_cancel:
                KeyboardUtils.hideSoftInput(activity);
                activity.finish();
                break;
        }
    }

    /**
     * The checks run in this order: both non-empty, then equal, then exactly pwdLength characters.
     * The first check that fails shows a toast, and nothing is sent. For example, "123456" against
     * "123465" fails as a mismatch, and "12345" typed twice fails on length.
     */
    private void submit() {
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(repeatPwd)) {
            if (!TextUtils.equals(pwd, repeatPwd)) {
                ToastUtils.show("两次密码不一致");
                return;
            }
            if (pwdLength != pwd.length()) {
                ToastUtils.show("密码过于简单");
                return;
            }
            int lock_id = 0;
            if (lockInfo != null) {
                lock_id = lockInfo.getLock_id();
            }
            KeyboardUtils.hideSoftInput(activity);
            // The loading dialog stays up until changePwdView hides it on success or failure.
            LoadingDialog.showLoading(activity);
            presenter.changePwd(new SmartLockChangePwd(lock_id, pwd, repeatPwd));
        } else {
            ToastUtils.show("请输入密码");
        }
    }

}
