/*
 * Records a new gesture by asking for it twice. The widget gets a fixed expected gesture and a
 * fail limit of 1000, but the listener ignores the widget's verdict. Instead it builds its own
 * string of selected indices and applies its own rules. A gesture of fewer than 5 blocks is
 * rejected. The first valid gesture is kept, and a matching second one is saved to UserPrefs,
 * after which the smart lock opens.
 */
package com.eltera.customer.business.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.eltera.customer.R;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.widget.gestureLock.GestureLock;
import com.eltera.lib.common.widget.gestureLock.GestureLockView;
import com.eltera.lib.common.widget.gestureLock.StyleLockView;

/**
 * 手势密码设置界面
 */
public class GesturePasswordSettingActivity extends BaseActivity {

    @BindView(R.id.gesture_lock_tip)
    TextView tvLockTip;
    @BindView(R.id.gesture_lock)
    GestureLock mGestureLock;

    private String introTip = "为了您的门锁安全，请先设置手势密码";
    private String tooShortTip = "最少连接5个点，请重新输入";
    private String firstEntryTip = "首次记录成功，请再次输入密码";
    private String successTip = "密码设置成功";
    private String mismatchTip = "两次密码不一致";
    int textColorNormal, textColorError, textColorPrimary;

    /**
     * Holds the first accepted gesture as a digit string, the same format GesturePasswordActivity
     * parses.
     */
    private String firstPassword = "";
    /**
     * Becomes false after the first valid gesture and is never reset. A mismatch therefore keeps
     * the first gesture, and the next attempt is compared with it again.
     */
    private boolean isFirstEntry = true;

    @Override
    protected void initPresenter() {
    }

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_lock_gesture_password_setting;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.lock_gesture_password_setting));

        setToolbarTitleBgColor(R.color.white);
        setToolbarBgColor(R.color.white);

        textColorNormal = getResources().getColor(R.color.text_color_666666);
        textColorError = getResources().getColor(R.color.text_lock_error_color);
        textColorPrimary = getResources().getColor(R.color.colorPrimary);

        mGestureLock.setAdapter(lockAdapter);
        mGestureLock.setOnGestureEventListener(lockListener);
    }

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
            // onFailLimitReached is empty, so this limit has no effect here.
            return 1000;
        }

        @Override
        public int getBlockGap() {
            return 2;
        }

        @Override
        public int[] getCorrectGesture() {
            // onGestureEvent never reads isSuccess, so this array does not decide the outcome.
            return new int[]{0, 0};
        }
    };

    GestureLock.OnGestureEventListener lockListener = new GestureLock.OnGestureEventListener() {
        // Collects the block indices in the order they are selected, one character per index up to
        // 9. It is emptied after every finished gesture.
        StringBuilder gestureBuffer = new StringBuilder();

        @Override
        public void onFailLimitReached() {
        }

        @Override
        public void onBlockSelected(int location) {
            gestureBuffer.append(location);
        }

        @Override
        public void onGestureEvent(boolean isSuccess) {
            mGestureLock.clear();
            // The check counts characters, which equals the number of blocks when every index is a
            // single digit. For example, "0124" has length 4 and is rejected. isFirstEntry stays
            // the same, so the user retries the same step.
            if (gestureBuffer.toString().length() < 5) {
                tvLockTip.setText(tooShortTip);
                tvLockTip.setTextColor(textColorError);

                gestureBuffer.delete(0, gestureBuffer.length());
                return;
            }
            if (isFirstEntry) {
                firstPassword = gestureBuffer.toString();
                isFirstEntry = false;
                tvLockTip.setText(firstEntryTip);
                tvLockTip.setTextColor(textColorPrimary);
            } else {
                // The gesture must match the first one exactly, in the same order: "01258" does
                // not match "85210".
                if (TextUtils.equals(gestureBuffer.toString(), firstPassword)) {
                    tvLockTip.setText(successTip);
                    tvLockTip.setTextColor(textColorPrimary);

                    // Saved only after two matching entries. The saved string is the exact one
                    // that GesturePasswordActivity reads back, one index per character.
                    UserPrefs.saveGesturePwd(firstPassword);
                    // 手势密码跳转门锁
                    NavigationHelper.openSmartLock(GesturePasswordSettingActivity.this);
                    finish();
                } else {
                    tvLockTip.setText(mismatchTip);
                    tvLockTip.setTextColor(textColorError);
                }
            }
            // Emptied here after both the first entry and a mismatch, so the next gesture starts
            // from an empty buffer.
            gestureBuffer.delete(0, gestureBuffer.length());
        }
    };

    @Override
    public void doBusiness() {

    }


}
