/*
 * Decides where each navigation goes and reports finished pages. With a null activity, non-web
 * links are swallowed without opening anything; with a null listener, no page event is reported.
 */
package com.eltera.customer.business.web.x5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.eltera.customer.router.CustomerRouter;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Loads http(s) pages in the web view itself; the app's own eltera://app/ links open through
 * CustomerRouter.openUrl, as the JS bridge's openNativePage does; other schemes (tel:, mailto:)
 * are handed to the system. Reports a finished page to the listener.
 */
public class X5WebViewClient extends WebViewClient {
    private Activity activity;
    private WebViewListener listener;

    public X5WebViewClient(Activity activity, WebViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false keeps null and http(s) URLs inside this web view. Every other URL
        // returns true, so the web view never loads it itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (activity != null && url.startsWith("eltera://app/")) {
            // The empty third argument is passed to CustomerRouter.openUrl as is.
            CustomerRouter.openUrl(activity, url, "");
        } else if (activity != null) {
            try {
                // When no app handles the scheme, the failure is only logged and the page stays
                // where it was.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onWebViewClientPageFinished(view, url);
        }
    }
}
