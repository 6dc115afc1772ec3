/*
 * Shows a full-screen progress dialog tracked in one static field shared by every caller. Each
 * show call dismisses the dialog currently showing, builds a new one from the loading_dialog
 * layout with the given message, applies the cancelable flag and shows it. hideLoading dismisses
 * the dialog and clears the field. The constructor is private, so the static methods are the only
 * way to create one.
 */
package com.eltera.lib.common.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.lib.common.R;

import java.lang.ref.WeakReference;

public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * Holds the dialog most recently created by showLoadingCancelable; hideLoading resets it to
     * null, so a later hide call does nothing.
     */
    private static volatile LoadingDialog instance = null;
    private WeakReference<Context> contextRef = new WeakReference<>(null);

    private LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.LoadingDialog);
        contextRef = new WeakReference<>(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_message);
        // With a null or empty message the layout's own text in tv_message stays.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Cancels from the back key or an outside touch (only when cancelable) are routed to
        // onCancel below.
        setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Context context = contextRef.get();
        if (context != null) {
        }
    }

    /**
     * 显示loading dialog
     */
    public static void showLoading(Context context) {
        // The default text comes from a string resource, so it follows the app's locale.
        showLoadingMessage(context, context.getString(R.string.LoadingDialog_loading));
    }

    /**
     * 显示loading dialog
     *
     * @param message 要显示的内容，如果为空，表示显示默认
     */
    public static void showLoadingMessage(Context context, CharSequence message) {
        showLoadingCancelable(context, message, true);
    }

    /**
     * 显示loading dialog
     *
     * @param message    要显示的内容，如果为空，表示显示默认
     * @param cancelable 是否可以取消
     */
    public static void showLoadingCancelable(Context context, CharSequence message, boolean cancelable) {
        try {
            // The old dialog is dismissed before the field is overwritten; otherwise it would stay
            // on screen with no reference left to close it.
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
            instance = new LoadingDialog(context, message);
            instance.setCancelable(cancelable);
            if (instance != null && !instance.isShowing()) {
                instance.show();
            }
        } catch (Exception e) {
            // Any failure while building or showing, for example a window that can't be added, is
            // only printed, so callers never see an exception.
            e.printStackTrace();
        }
    }

    /**
     * 关闭loading dialog
     */
    public static void hideLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reference is cleared even when dismiss throws, so the next show call starts from
            // a clean state.
            instance = null;
        }
    }
}
