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
        if (instance == null) {
            synchronized (lock) {
                instance = new AnalyticsHelper();
            }
        }
        return instance;
    }

    public void init(Context context, String appkey, String umSecret, String channel) {
        UMConfigure.init(context.getApplicationContext(), appkey, channel, 1, umSecret);
        MobclickAgent.b(false);
    }

    public void onResume(Context context) {
        MobclickAgent.a(context);
    }

    public void onPause(Context context) {
        MobclickAgent.b(context);
    }

    public void onEvent(Context context, String eventId) {
        Log.e("eventId=", "" + eventId);
        MobclickAgent.c(context, eventId);
    }

    public void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.a(context, eventId, params);
    }


    public void onEventWithParamsAndCount(Context context, String eventId, Map<String, String> params, int count) {
        MobclickAgent.a(context, eventId, params, count);
    }

    public void onPageStart(String pageName) {
        MobclickAgent.a(pageName);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.b(pageName);
    }

    public void trackPageStart(String pageName) {
        MobclickAgent.a(pageName);
    }

    public void trackPageEnd(String pageName) {
        MobclickAgent.b(pageName);
    }

    public String getDeviceId(Context context) {
        return com.a.a.d.a_2.a(context);
    }

    public void onProfileSignIn(String id) {
        MobclickAgent.c(id);
    }

    public void onKillProcess() {
        MobclickAgent.b();
    }

}
