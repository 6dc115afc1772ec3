// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), written from this app's
// callers: a plain stand-in that records nothing and sends nothing; it only keeps the application
// Context for UMSLEnvelopeBuild when UMConfigure.init has not run.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

import java.util.Map;

public class MobclickAgent {

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    /**
     * Unlike Umeng's onResume, which starts a session record, this only stores the application
     * Context, and only when none is set yet.
     */
    public static void onResume(Context context) {
        if (UMSLEnvelopeBuild.mContext == null && context != null) {
            UMSLEnvelopeBuild.mContext = context.getApplicationContext();
        }
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String puid) {
    }

    public static void onProfileSignOff() {
    }

    public static void onKillProcess(Context context) {
    }
}
