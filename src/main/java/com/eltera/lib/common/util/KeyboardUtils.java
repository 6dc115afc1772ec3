/*
 * Shows and hides the soft keyboard through the InputMethodManager of a view's context; every
 * entry point ignores null input, and the Activity and hideKeyboard variants all end in
 * hideSoftInput(View).
 */
package com.eltera.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述: 软键盘工具类
 */
public class KeyboardUtils {
    private KeyboardUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable, including in touch mode, and focused first, because the
        // input method only shows for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            // Hiding works on the window token, so any view attached to that window will do; flags
            // 0 add no conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏 activity 的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies the window token.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    public static void hideKeyboard(View view) {
        hideSoftInput(view);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
