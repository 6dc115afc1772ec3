/*
 * Tests the smart lock list and the gesture password screens under Robolectric, logged in as one
 * tenant and with the stored gesture emptied before each test. Gestures are drawn by sending touch
 * events through the centres of the GestureLock's children, so a drawn path of 0, 1, 2, 5, 8 is
 * expected to be saved as "01258". The tests check the tip texts, the stored gesture, login state
 * after wrong tries or a forgotten gesture, and which screen Host.next returns after each flow.
 */
package com.eltera.customer.lock;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.lock.ui.GesturePasswordActivity;
import com.eltera.customer.business.lock.ui.GesturePasswordForgetActivity;
import com.eltera.customer.business.lock.ui.GesturePasswordSettingActivity;
import com.eltera.customer.business.lock.ui.SmartLockActivity;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.widget.gestureLock.GestureLock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LockGestureTest {

    /**
     * Both login and the SMS codes read by smsCode use this number.
     */
    private static final String TENANT = "13800000001";

    @Before
    public void setUp() {
        TestSupport.loginAs(TENANT);
        // An empty gesture means none is set; it is cleared so each test starts with none unless
        // it saves one.
        UserPrefs.saveGesturePwd("");
    }

    /** Draws a gesture through the given points (row by row from 0), as a finger does. */
    private static void draw(GestureLock lock, int... points) {
        // Every event shares one down time t; each point's event time is t + i, and the final UP
        // comes one step after the last point.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Point numbers are child indices, counted row by row from 0, so on a 3×3 grid 5 is
            // the middle row's right end.
            View block = lock.getChildAt(points[i]);
            float x = (block.getLeft() + block.getRight()) / 2f;
            float y = (block.getTop() + block.getBottom()) / 2f;
            // The first point is a DOWN and the rest are MOVEs, all aimed at the centre of the
            // point's block.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void lockScreenShowsBatteryOfEachLock() {
        Activity screen = Robolectric.buildActivity(SmartLockActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.smart_lock_my_lock_view_page);
        TestSupport.waitFor("locks", () -> pager.getAdapter() != null);

        // The seed holds two locks: the pager has one page and the indicator one child each, and
        // the first page shows its type and remaining battery.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("外门锁", text(screen, R.id.smart_lock_my_lock_type));
        assertEquals("76", text(screen, R.id.smart_lock_my_lock_battery_remain));
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.smart_lock_my_lock_view_page_indicator)).getChildCount());
    }

    @Test
    public void drawingAGestureTwiceSetsItAndOpensTheLock() throws Exception {
        Activity setting = Robolectric.buildActivity(GesturePasswordSettingActivity.class).setup().get();
        GestureLock lock = setting.findViewById(R.id.gesture_lock);

        // Four points are refused as too few, and nothing is recorded.
        draw(lock, 0, 1, 2, 5);
        assertEquals("最少连接5个点，请重新输入", text(setting, R.id.gesture_lock_tip));
        draw(lock, 0, 1, 2, 5, 8);
        assertEquals("首次记录成功，请再次输入密码", text(setting, R.id.gesture_lock_tip));
        // The second drawing ends at 4 instead of 8, so it differs from the first and nothing is
        // stored.
        draw(lock, 0, 1, 2, 5, 4);
        assertEquals("两次密码不一致", text(setting, R.id.gesture_lock_tip));
        assertEquals("", UserPrefs.getGesturePwd());
        // A drawing that matches the first saves the path as a string of point numbers, closes the
        // screen and opens the lock list.
        draw(lock, 0, 1, 2, 5, 8);

        assertEquals("01258", UserPrefs.getGesturePwd());
        assertTrue(setting.isFinishing());
        assertTrue(Host.next(1000) instanceof SmartLockActivity);
    }

    @Test
    public void onlyTheRightGesturePasses() throws Exception {
        UserPrefs.saveGesturePwd("03678");
        Activity check = Robolectric.buildActivity(GesturePasswordActivity.class).setup().get();
        GestureLock lock = check.findViewById(R.id.gesture_lock);

        // Four points give "0367", which is not the stored "03678", so the screen asks again and
        // stays open.
        draw(lock, 0, 3, 6, 7);
        assertEquals("请输入正确手势密码", text(check, R.id.gesture_lock_tip));
        assertFalse(check.isFinishing());

        draw(lock, 0, 3, 6, 7, 8);
        assertTrue(check.isFinishing());
        assertTrue(Host.next(1000) instanceof SmartLockActivity);
    }

    @Test
    public void fiveWrongGesturesLogOut() throws Exception {
        UserPrefs.saveGesturePwd("03678");
        Activity check = Robolectric.buildActivity(GesturePasswordActivity.class).setup().get();
        GestureLock lock = check.findViewById(R.id.gesture_lock);
        // Four wrong tries keep the user logged in; the fifth logs out and leads to the login
        // screen.
        for (int i = 0; i < 4; i++) {
            draw(lock, 0, 3, 6, 7);
        }
        assertTrue(UserPrefs.isLoggedIn());

        draw(lock, 0, 3, 6, 7);
        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("com.eltera.customer.business.login.LoginActivity", Host.next(1000).getClass().getName());
    }

    @Test
    public void forgettingTheGestureLogsOutAndClearsIt() throws Exception {
        UserPrefs.saveGesturePwd("03678");
        Activity check = Robolectric.buildActivity(GesturePasswordActivity.class).setup().get();
        check.findViewById(R.id.gesture_lock_forget).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog both logs out and clears the stored gesture.
        clickText(dialog.getWindow().getDecorView(), "确定");

        assertFalse(UserPrefs.isLoggedIn());
        assertEquals("", UserPrefs.getGesturePwd());
        assertEquals("com.eltera.customer.business.login.LoginActivity", Host.next(1000).getClass().getName());
    }

    @Test
    public void aForgottenGestureIsClearedOnlyWithTheRightCode() throws Exception {
        UserPrefs.saveGesturePwd("03678");
        Activity forget = Robolectric.buildActivity(GesturePasswordForgetActivity.class).setup().get();
        forget.findViewById(R.id.gesture_lock_verify_code_send).performClick();
        TestSupport.waitFor("code sent", () -> smsCode() != null);
        EditText code = forget.findViewById(R.id.gesture_lock_verify_code);

        // Appending a digit makes the entry differ from the sent code, whatever that code is.
        code.setText(smsCode() + "1");
        forget.findViewById(R.id.gesture_lock_submit).performClick();
        TestSupport.waitFor("refused", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("03678", UserPrefs.getGesturePwd());
        assertFalse(forget.isFinishing());

        // With the sent code the stored gesture is cleared and the setting screen opens so a new
        // one can be drawn.
        code.setText(smsCode());
        forget.findViewById(R.id.gesture_lock_submit).performClick();
        TestSupport.waitFor("cleared", forget::isFinishing);
        assertEquals("", UserPrefs.getGesturePwd());
        assertTrue(Host.next(1000) instanceof GesturePasswordSettingActivity);
    }

    /**
     * Read while holding the backend's monitor, as the other store reads are.
     */
    private static String smsCode() {
        synchronized (TestDKApplication.backend) {
            return TestDKApplication.backend.store().smsCode(TENANT);
        }
    }

    /**
     * Depth-first search that clicks the first matching TextView whose performClick reports a
     * listener ran.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
