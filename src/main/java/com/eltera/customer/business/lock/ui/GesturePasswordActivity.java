/*
 * Checks the user's saved gesture before opening the smart lock screen. init turns the stored
 * gesture string into an array of grid indices and gives it to the GestureLock widget through
 * lockAdapter, and lockListener acts on each result the widget reports. A correct gesture opens
 * the smart lock and finishes the screen, while a wrong one shows the red error tip. Reaching the
 * adapter's fail limit, or confirming the forget dialog, logs the session out and opens the login
 * screen.
 */
package com.eltera.customer.business.lock.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltera.customer.R;
import com.eltera.customer.business.common.session.SessionManager;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.ConfirmDialog;
import com.eltera.lib.common.widget.gestureLock.GestureLock;
import com.eltera.lib.common.widget.gestureLock.GestureLockView;
import com.eltera.lib.common.widget.gestureLock.StyleLockView;

/**
 * <p>
 * 手势密码验证界面
 */
public class GesturePasswordActivity extends BaseActivity {
    @BindView(R.id.gesture_lock_user)
    TextView gestureLockUser;
    @BindView(R.id.gesture_lock_tip)
    TextView gestureLockTip;
    @BindView(R.id.gesture_lock)
    GestureLock mGestureLock;
    @BindView(R.id.gesture_lock_forget)
    TextView mGestureLockForget;

    private String defaultTip = "请输入您的手势密码";
    private String wrongPasswordTip = "请输入正确手势密码";
    private int textColorNormal, textColorError;
    /**
     * Stays empty until init fills it. getCorrectGesture returns this field when it is called, so
     * the widget checks against whatever array init last stored here.
     */
    private int[] gesturePassword = new int[]{};
    /**
     * The context that the anonymous listener and the dialog callback pass to
     * CustomerRouter.openLogin.
     */
    private BaseActivity activity;

    @Override
    protected void initPresenter() {
    }

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_lock_gesture_password;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.lock_gesture_password));

        activity = this;
        textColorNormal = getResources().getColor(R.color.text_color_666666);
        textColorError = getResources().getColor(R.color.text_lock_error_color);

        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);
        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);

        // 保存的手势密码每一位是一个点的序号
        String pwdStr = UserPrefs.getGesturePwd();
        // Each character of the saved string becomes one grid index, so "03678" gives {0,3,6,7,8}.
        // An empty saved string gives an empty array. Integer.parseInt throws on any character
        // that is not a digit. Only single-digit indices can be stored this way.
        gesturePassword = new int[pwdStr.length()];
        for (int i = 0; i < pwdStr.length(); i++) {
            String valStr = pwdStr.substring(i, i + 1);
            gesturePassword[i] = Integer.parseInt(valStr);
        }
        // Set only after gesturePassword is built, so the adapter already returns the parsed
        // gesture when the widget first asks for it.
        mGestureLock.setAdapter(lockAdapter);
        mGestureLock.setOnGestureEventListener(lockListener);

        // Shows "用户" followed by the stored mobile number. INVISIBLE hides the text but keeps its
        // space in the layout.
        if (!TextUtils.isEmpty(UserPrefs.getMobile())) {
            gestureLockUser.setText("用户" + UserPrefs.getMobile());
            gestureLockUser.setVisibility(View.VISIBLE);
        } else {
            gestureLockUser.setVisibility(View.INVISIBLE);
        }

        // The screen starts with the normal prompt in the normal colour. A failed attempt later
        // switches both the text and the colour.
        gestureLockTip.setText(defaultTip);
        gestureLockTip.setTextColor(textColorNormal);
    }

    /**
     * Sets up the widget: a 3×3 grid with a block gap of 2, and StyleLockView blocks drawn with
     * radius 20, or 60 when selected. It also reports a fail limit of 5 and takes the expected
     * gesture from gesturePassword.
     */
    GestureLock.Adapter lockAdapter = new GestureLock.Adapter() {
        @Override
        public GestureLockView createBlockView(Context context, int mode) {
            StyleLockView lockView = new StyleLockView(context);
            lockView.setRadius(20);
            lockView.setRadiusSelected(60);
            lockView.setStrokeWidth(2);
            return lockView;
        }

        @Override
        public int getGridSize() {
            return 3;
        }

        @Override
        public int getFailLimit() {
            return 5;
        }

        @Override
        public int getBlockGap() {
            return 2;
        }

        @Override
        public int[] getCorrectGesture() {
            return gesturePassword;
        }
    };

    GestureLock.OnGestureEventListener lockListener = new GestureLock.OnGestureEventListener() {
        @Override
        public void onFailLimitReached() {
            // Logs out the session, opens login and closes this screen. This is the same sequence
            // the forget dialog runs on confirm.
            SessionManager.onLogout();
            CustomerRouter.openLogin(activity);
            finish();
        }

        @Override
        public void onBlockSelected(int location) {

        }

        @Override
        public void onGestureEvent(boolean isSuccess) {
            // The drawn path is cleared before branching, so it is reset after both a correct and
            // a wrong gesture.
            mGestureLock.clear();
            if (isSuccess) {
                openSmartLock();
                dealEventUM("door_lock_open_lock");
                finish();
            } else {
                // The error tip stays on screen until the activity finishes, because nothing here
                // sets the default tip again.
                gestureLockTip.setText(wrongPasswordTip);
                gestureLockTip.setTextColor(textColorError);
            }
        }
    };

    @Override
    public void doBusiness() {

    }

    @OnClick({R.id.gesture_lock_forget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gesture_lock_forget:// 重新登录
                // Records the event and only then shows the dialog. Nothing changes unless the
                // user confirms.
                dealEventUM("door_lock_set_gesture");
                showRelogonDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Confirming logs out, opens login and finishes the screen. Cancelling does nothing, so the
     * user stays on the gesture screen.
     */
    private void showRelogonDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("修改手势密码，需要重新登录");
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                SessionManager.onLogout();
                CustomerRouter.openLogin(activity);
                finish();
            }

            @Override
            public void onCancel(Dialog dialog) {
            }
        });
        dialog.show();
    }

    private void openSmartLock() {
        NavigationHelper.openSmartLock(this);
    }
}
