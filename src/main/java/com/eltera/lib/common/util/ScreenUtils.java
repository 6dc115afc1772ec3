/*
 * Reads screen size and density from the application resources that AppContext holds, so
 * AppContext.init must run first; dp2px, dpToPx and dp are the same conversion.
 */
package com.eltera.lib.common.util;

import android.util.DisplayMetrics;

/**
 * 描述: 屏幕尺寸与单位换算
 */
public class ScreenUtils {
    private ScreenUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    private static DisplayMetrics metrics() {
        return AppContext.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values, e.g. 10dp at density 2.75 is 27.5 +
        // 0.5 = 28px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
