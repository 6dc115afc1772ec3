/*
 * Keeps one Context in a static field for the static helpers in this package; getContext returns
 * null until init has run.
 */
package com.eltera.lib.common.util;

import android.content.Context;

/**
 * 描述: 全局 Context 持有者。Application 启动时调用 init，之后各处通过 getContext 取得 Application Context。
 */
public class AppContext {
    private static Context sContext;

    private AppContext() {
        throw new AssertionError("cannot be instantiated");
    }

    public static void init(Context context) {
        // Stores the application context when there is one, else the given context itself.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersionName() {
        return PackageUtils.getVersionName();
    }
}
