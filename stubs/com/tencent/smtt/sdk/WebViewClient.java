// Stand-in for the Tencent X5 web SDK's WebViewClient (com.tencent.smtt.sdk), written from this
// app's callers: page callbacks of a com.tencent.smtt.sdk.WebView, fed by the wrapped system view.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onLoadResource(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
