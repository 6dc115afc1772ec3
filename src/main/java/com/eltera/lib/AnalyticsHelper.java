/*
 * Singleton wrapper over the Umeng SDK that forwards setup, session, page, event and profile calls
 * to UMConfigure and MobclickAgent. init configures the SDK with the app key, secret and channel,
 * and the other methods forward to that configured SDK. The class holds no data of its own beyond
 * the shared instance.
 */
package com.eltera.lib;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    private static final Object lock = new Object();

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper getInstance() {
        // Creates the instance lazily on the first call and returns the stored one after that.
        if (instance == null) {
            synchronized (lock) {
                instance = new AnalyticsHelper();
            }
        }
        return instance;
    }

    public void init(Context context, String appkey, String umSecret, String channel) {
        // Passes the application context rather than the caller's, and fixes the device type to
        // phone.
        UMConfigure.init(context.getApplicationContext(), appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, umSecret);
        // Turns off the SDK's own capture of uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void onEvent(Context context, String eventId) {
        Log.e("eventId=", "" + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    public void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }


    public void onEventWithParamsAndCount(Context context, String eventId, Map<String, String> params, int count) {
        MobclickAgent.onEventValue(context, eventId, params, count);
    }

    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Makes the same SDK calls as onPageStart and onPageEnd.
     */
    public void trackPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public void trackPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public String getDeviceId(Context context) {
        return com.umeng.commonsdk.statistics.common.DeviceConfig.getDeviceIdForGeneral(context);
    }

    public void onProfileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    public void onKillProcess() {
        // Only signs the profile out in the SDK; nothing here ends the process.
        MobclickAgent.onProfileSignOff();
    }

}
