/*
 * Opens the system dialer with a number through an ACTION_DIAL intent, and reads the device's
 * ANDROID_ID through the Context that AppContext holds.
 */
package com.eltera.lib.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 描述: 电话与设备相关工具类
 */
public class PhoneUtil {
    private PhoneUtil() {
        throw new AssertionError("cannot be instantiated");
    }

    /**
     * 打开拨号界面并填入号码（号码为空时不处理）
     */
    public static void dial(Context context, String phone) {
        if (context == null || StringUtils.isBlank(phone)) {
            return;
        }
        // The trimmed number becomes a tel: URI; characters inside it are passed to Uri.parse
        // unchanged.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 拨打电话：打开拨号界面由用户确认拨出，无需 CALL_PHONE 权限
     */
    public static void call(Context context, String phone) {
        dial(context, phone);
    }

    /**
     * 设备标识（ANDROID_ID），取不到时返回 null
     */
    public static String getDeviceToken() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
