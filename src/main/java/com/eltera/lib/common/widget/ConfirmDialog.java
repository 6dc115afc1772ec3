/*
 * Builds a small confirm dialog entirely in code: a centred message, a divider, and a row holding
 * cancel and confirm buttons split by a one-pixel line. The message and listener can be set before
 * or after the dialog is created. setMessage stores the text and, once onCreate has built the
 * view, also writes it into the view. A tap on either button dismisses the dialog first and then
 * tells the listener which button it was, passing the dialog itself.
 */
package com.eltera.lib.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltera.lib.common.R;

/**
 * Type:     Class.
 * Describe: 确认对话框：一行提示文字，取消 / 确定两个按钮。点击任一按钮先关闭对话框，再回调监听。
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;
    private CharSequence message;
    private ConfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        // Asking for no title has to happen before any content is set, so it sits in the
        // constructor ahead of onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();

        // The root layout draws the rounded white background itself. The window background is made
        // transparent further down so a square frame does not cover the 8dp corners.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setPadding(dp(20), dp(28), dp(20), dp(28));
        // Applies any message stored by an earlier setMessage call, because the view did not exist
        // at that time.
        messageView.setText(message);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = createButton(context, context.getString(R.string.cancel), Color.parseColor("#999999"));
        confirmView = createButton(context, context.getString(R.string.confirm), Color.parseColor("#FF6A00"));
        // Both buttons have width 0 and weight 1, so they split the row evenly around the 1px
        // divider.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(48), 1));
        View buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog is the screen width minus 36dp on each side, for example 1080px at
            // density 3 gives 1080 - 216 = 864px. The height wraps the content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels - dp(72), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setOnClickListener(this);
        return button;
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.message = message;
        // Before onCreate the view is null, so only the field keeps the text until the layout is
        // built.
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    public ConfirmDialog setListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so the dialog is already closing whatever the
        // listener does. It also closes when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == confirmView) {
            listener.onConfirm(this);
        } else if (v == cancelView) {
            listener.onCancel(this);
        }
    }

    private int dp(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 7dp at
        // density 1.5 is 10.5, becomes 11.0 and casts to 11.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ConfirmDialogListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
