// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk), written from this app's
// callers: init only keeps the application Context (nothing is sent anywhere).
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean initialized;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (context != null) {
            UMSLEnvelopeBuild.mContext = context.getApplicationContext();
        }
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static boolean getInitStatus() {
        return initialized;
    }
}
