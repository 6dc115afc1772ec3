/*
 * Forwards the chrome events of an X5 web view to a WebViewListener, skipping each one when the
 * listener is null, and serves file inputs with the system content picker. onShowFileChooser
 * stores the page's callback and starts the picker. The host activity must pass its results to
 * onActivityResult, which answers the callback and clears it. At most one callback is pending at a
 * time.
 */
package com.eltera.customer.business.web.x5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Reports progress, title and window close to the listener, and answers a page's file input with
 * the system picker: the host passes its activity results to onActivityResult.
 */
public class FileChooserChromeClient extends WebChromeClient {
    /**
     * Request code used to start the picker; onActivityResult ignores every other code.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x5A1;

    private Activity activity;
    private WebViewListener listener;
    private ValueCallback<Uri[]> filePathCallback;

    public FileChooserChromeClient(Activity activity, WebViewListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (listener != null) {
            listener.onWebChromeClientProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (listener != null) {
            listener.onWebChromeClientReceivedTitle(view, title);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (listener != null) {
            listener.onWebChromeClientCloseWindow(window);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (activity == null) {
            return false;
        }
        // A still-pending earlier request is answered with null first, so that page is not left
        // waiting when a new chooser replaces it.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = params != null ? params.getAcceptTypes() : null;
        // Only the first accept type is used; a missing, null or blank one allows any type.
        intent.setType(types != null && types.length > 0 && types[0] != null && types[0].length() > 0 ? types[0] : "*/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // With no picker app, the callback is dropped and false is returned, which tells the
            // web view that this client will not answer it.
            filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // Converts the picker result into the Uri array the page expects, then clears the field so
        // a later result with the same code is ignored.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
