/*
 * Tints the status bar or lets window content run under it, and sizes views to match.
 * setStatusBarColor keeps content below the bar and paints it solid; setStatusBarTranslucent and
 * its wrappers lay content under a black scrim, after which setStatusBarPadding or setTransparent
 * push a view's content below the bar. Both paths do nothing before Lollipop.
 */
package com.eltera.lib.common.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述: 状态栏工具类（沉浸式状态栏、状态栏颜色与高度）
 */
public class StatusBarUtils {
    private StatusBarUtils() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight() {
        Resources resources = AppContext.getContext().getResources();
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it was
        // not found, and 25dp is used instead.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return ScreenUtils.dp2px(25);
    }

    /**
     * ActionBar（Toolbar）高度（px），取主题中的 actionBarSize
     */
    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        // resolveAttribute returns false when the theme does not define actionBarSize; then, or
        // with a null activity, 56dp is used.
        if (activity != null && activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return ScreenUtils.dp2px(56);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /**
     * 设置状态栏颜色，并在其上叠加一层透明度为 alpha（0~255）的黑色
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set because
        // without them setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Removes only the two layout flags that put content under the bar and keeps other system
        // UI flags, such as a light status bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(calculateColor(color, alpha));
    }

    /**
     * 内容延伸到状态栏下，状态栏为透明度 alpha（0~255）的黑色
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        setStatusBarTranslucent(activity, alpha, false);
    }

    /**
     * 内容延伸到状态栏下
     *
     * @param alpha    状态栏黑色遮罩的透明度（0~255），0 为全透明
     * @param darkText 状态栏文字与图标是否使用深色（API 23 起）
     */
    public static void setStatusBarTranslucent(Activity activity, int alpha, boolean darkText) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all system UI visibility flags instead of adding to them, so flags set earlier
        // are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * 切换状态栏模式：内容延伸到状态栏下，mode 为状态栏黑色遮罩的透明度（0 为全透明）
     */
    public static void setStatusBarMode(Activity activity, int mode) {
        setStatusBarTranslucent(activity, mode, false);
    }

    /**
     * 位于透明状态栏下的 View 顶部留出状态栏高度的 padding
     */
    public static void setStatusBarPadding(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 让 View（如 Toolbar）延伸到透明状态栏下：高度加上状态栏高度，内容下移状态栏高度
     */
    public static void setTransparent(View view) {
        if (view == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight();
        // Only a fixed positive height is grown; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
        // alone.
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += statusBarHeight;
        }
        // Each call adds the status bar height again to both height and top padding, so it should
        // run once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Darkens the color as if black at the given alpha lay on top: each channel is multiplied by 1
     * - alpha/255, rounded, and the result forced opaque. E.g. 0xFF808080 with alpha 51 gives a =
     * 0.8 and 128 * 0.8 + 0.5 = 102.9, so 102 (0x66) and 0xFF666666. Alpha 0 returns the color
     * unchanged, including its own alpha.
     */
    private static int calculateColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
