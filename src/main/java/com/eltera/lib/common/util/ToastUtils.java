/*
 * Shows short toasts through one static Toast reference: each call cancels the previous toast and
 * builds a new one from the AppContext context, so AppContext.init must come first. The two
 * network messages load their text from library string resources, and the remaining show methods
 * are aliases.
 */
package com.eltera.lib.common.util;

import android.view.Gravity;
import android.widget.Toast;

import com.eltera.lib.common.R;

/**
 * 描述: Toast 工具类，同一时间只显示一个 Toast，新的内容替换旧的。
 */
public class ToastUtils {
    private static Toast sToast;

    private ToastUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    public static void show(CharSequence text) {
        show(text, Gravity.BOTTOM);
    }

    /**
     * @param gravity Toast 的位置，如 Gravity.CENTER
     */
    public static void show(CharSequence text, int gravity) {
        // Null or empty text shows nothing and leaves any current toast in place.
        if (text == null || text.length() == 0) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT);
        // Bottom is the toast's default position, so gravity is only set for other values, with
        // zero offsets.
        if (gravity != Gravity.BOTTOM) {
            sToast.setGravity(gravity, 0, 0);
        }
        sToast.show();
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text, int gravity) {
        show(text, gravity);
    }

    /**
     * 网络请求失败
     */
    public static void showNetworkError() {
        show(AppContext.getContext().getString(R.string.network_error));
    }

    /**
     * 当前没有网络连接
     */
    public static void showNoNetwork() {
        show(AppContext.getContext().getString(R.string.no_network));
    }

    public static void showNoNetworkToast() {
        showNoNetwork();
    }
}
