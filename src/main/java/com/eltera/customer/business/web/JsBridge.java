/*
 * Exposes methods that a loaded web page's scripts can call to open native screens, log analytics
 * and hand over share data. Android calls these methods on a thread other than the UI thread, so
 * every method except statistics posts its work to the activity with runOnUiThread. Share data is
 * parsed from JSON and passed to the ShareCallback given at creation, which lets the hosting
 * fragment rebuild its menu.
 */
package com.eltera.customer.business.web;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;

import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.bean.StatisticsBean;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.annotation.JsBridgeAnnotation;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

@JsBridgeAnnotation
public class JsBridge {

    private Activity activity;

    private ShareCallback shareCallback;


    private JsBridge(@NonNull Activity activity, ShareCallback shareCallback) {

        this.activity = activity;
        this.shareCallback = shareCallback;

    }

    /**
     * Factory for the bridge; the activity given here is kept for the bridge's whole life and used
     * for every navigation.
     */
    public static JsBridge create(@NonNull Activity activity, ShareCallback shareCallback) {
        return new JsBridge(activity, shareCallback);
    }


    @JavascriptInterface
    public void consultService() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NavigationHelper.openOnlineService(activity);
                    AnalyticsHelper.getInstance().onEvent(activity,"customer_service_contract");
                }
            });
        }
    }

    @JavascriptInterface
    public void login() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomerRouter.openLogin(activity);
                }
            });
        }
    }

    @JavascriptInterface
    public void share(final String json) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Gson yields null for a null or empty string, so the callback must accept
                        // a null bean; malformed JSON is only printed and never passed on.
                        JSBridgeShareBean shareBean = new Gson().fromJson(json, JSBridgeShareBean.class);
                        shareCallback.onShare(shareBean);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void openNativePage(final String url) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomerRouter.openUrl(activity,url,"");
                }
            });
        }
    }

    @JavascriptInterface
    public void statistics(final String json) {
        // Runs on the bridge's calling thread without posting to the UI thread; a null result from
        // empty input is dropped before anything is logged.
        try {
            StatisticsBean statisticsBean = new Gson().fromJson(json, StatisticsBean.class);
            if (statisticsBean == null) return;
            ApiRequester.logEventWithArgs(statisticsBean.event_id, statisticsBean.args);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public interface ShareCallback {
        void onShare(JSBridgeShareBean shareBean);
    }
}
