/*
 * Implemented by the screen hosting the web view. FileChooserChromeClient calls the three chrome
 * methods and X5WebViewClient calls onWebViewClientPageFinished, each only when given a non-null
 * listener.
 */
package com.eltera.customer.business.web.x5;

import com.tencent.smtt.sdk.WebView;

/**
 * What the web view's chrome and page clients report to the screen that shows it.
 */
public interface WebViewListener {
    void onWebChromeClientProgressChanged(WebView webView, int newProgress);

    void onWebChromeClientReceivedTitle(WebView webView, String title);

    void onWebChromeClientCloseWindow(WebView webView);

    void onWebViewClientPageFinished(WebView webView, String url);
}
