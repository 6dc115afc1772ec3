// Stand-in for the Baidu map SDK's BaiduMapNavigation (com.baidu.mapapi.navi), written from this
// app's callers: a plain stand-in that hands the route to a map app on the device as a standard
// "geo:" view intent (the map app's package first, any map app for the web variant).
package com.baidu.mapapi.navi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    private static final String MAP_APP_PACKAGE = "com.baidu.BaiduMap";

    private static boolean supportWebNavi;

    public static void setSupportWebNavi(boolean support) {
        supportWebNavi = support;
    }

    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        Intent intent = routeIntent(option);
        intent.setPackage(MAP_APP_PACKAGE);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new BaiduMapAppNotSupportNaviException("the map app cannot navigate");
        }
        start(context, intent);
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        Intent intent = routeIntent(option);
        if (!supportWebNavi) {
            return;
        }
        try {
            start(context, intent);
        } catch (ActivityNotFoundException ignored) {
            // No map app on the device.
        }
    }

    public static void finish(Context context) {
    }

    private static Intent routeIntent(NaviParaOption option) {
        if (option == null || option.startPoint == null || option.endPoint == null) {
            throw new IllegalNaviArgumentException("start and end point are required");
        }
        // Only the end point reaches the intent; the start point is checked and then dropped,
        // whereas the real SDK routes from it.
        LatLng end = option.endPoint;
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + end.latitude + "," + end.longitude + "?q=" + end.latitude + "," + end.longitude));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
