/*
 * Shows a framed dialog with a captcha image loaded from the URL given at construction, a field
 * for the code, and a confirm button that passes the trimmed text to an OnSubmitListener. When the
 * view is created, initViews wires the listeners and loads the image for the first time. onStart
 * then sizes and centers the window. The confirm button is disabled while the field is empty and
 * also disables itself on each press. showError reloads the image, clears the field and shows the
 * given title in the error color. Clearing the field keeps the button off until the user types
 * again.
 */
package com.eltera.customer.business.account.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageUrlHelper;
import com.eltera.lib.common.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

@SuppressLint("ValidFragment")
public class ImgVertifyCodeDialog extends DialogFragment {
    /**
     * Captcha image address. The same value is used for the first load, for each tap-refresh and
     * for the reload in showError.
     */
    private String imageUrl;
    private VertifyCodeEditText codeEditText;
    private TextView confirmButton;
    private boolean isError;
    private OnSubmitListener submitListener;
    private SimpleDraweeView verifyImageView;
    private TextView titleView;
    /**
     * Time of the last tap on the image, in milliseconds, used to throttle refreshes. It starts at
     * 0, so the first tap always reloads.
     */
    private long lastClickTime;

    @SuppressLint("ValidFragment")
    public ImgVertifyCodeDialog(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.img_vertify_num_dialog_style);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_user_info_setting_img_code, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        view.findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = view.findViewById(R.id.title);
        verifyImageView = view.findViewById(R.id.vertify_num_img);
        confirmButton = view.findViewById(R.id.tv_sure);
        codeEditText = view.findViewById(R.id.et_img_num);
        // Sets the title's normal color. showError later switches it to the error color.
        titleView.setTextColor(Color.parseColor("#333333"));
        codeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the field has text. Clearing the field, as
                // showError does, disables it again.
                if (TextUtils.isEmpty(s)) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling happens before the callback, so one press submits the code once. The
                // button is disabled even when no listener is set, and comes back only when the
                // text changes.
                confirmButton.setEnabled(false);
                if (submitListener != null) {
                    // The text is trimmed, so a field holding only spaces enables the button but
                    // is submitted as an empty string.
                    submitListener.onSubmit(codeEditText.getText().toString().trim());
                }
            }
        });
        verifyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 1000 ms after the previous tap are ignored, and every tap,
                // ignored or not, restarts the window. For example, taps at t, t+600 and t+1200 ms
                // reload only at t, because each gap is 600 ms.
                if ((System.currentTimeMillis() - lastClickTime) >= 1000) {
                    loadCaptchaImage();
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
        loadCaptchaImage();
    }

    private void loadCaptchaImage() {
        // Prefetches the resolved form of the URL, then binds the raw URL to the image view
        // through ImageLoader.
        ImageLoader.prefetch(ImageUrlHelper.resolve(imageUrl));
        ImageLoader.load(imageUrl, verifyImageView);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Window attributes are set in onStart, when the dialog and its window exist.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The width is the screen width less ScreenUtils.dp(72.0F), split evenly on both sides by
        // center gravity. The height follows the content.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp(72.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.img_vertify_num_dialog_cennter_style);
        // Touching outside does not close the dialog. The close icon or the back key must be used.
        dialog.setCanceledOnTouchOutside(false);
        win.setAttributes(params);
    }

    public void showDialog(Context context) {
        // Does nothing unless the context is a FragmentActivity, because show needs its support
        // fragment manager.
        if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(), "img_vertify_num");
        }
    }

    public void showDialogWithTag(Context context, String tag) {
        if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager().beginTransaction(), tag);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Requires API 16 because View.setBackground was added at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void showError(boolean isError, String title) {
        // Fetches the image again from the same URL before the input is reset.
        ImageLoader.reload(imageUrl, verifyImageView);
        this.isError = isError;
        //这里更换错误时的底色
        codeEditText.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_img_vertify_error));
        // Clearing the text fires the watcher, which disables the confirm button.
        codeEditText.setText("");
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#FF7966"));
    }

    public interface OnSubmitListener {
        void onSubmit(String code);
    }

}
