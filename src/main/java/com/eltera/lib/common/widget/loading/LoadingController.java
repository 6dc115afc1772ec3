/*
 * Swaps a target view, in its own slot in the parent, with generated state views for loading,
 * network error, error and empty, and swaps it back again. init finds the container (the target's
 * parent, or the window's content frame) and the target's child index. switchView then removes
 * whatever child sits at that index and inserts the requested view with the target's original
 * layout params. Each show method builds its view on the first call from the settings copied out
 * of the Builder and reuses it afterwards. The loading view's AnimationDrawable, if any, is
 * started and stopped as views change.
 */
package com.eltera.lib.common.widget.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltera.lib.common.R;

/**
 * @describe 加载状态显示控制器
 */

public class LoadingController implements LoadingStateView {
    /**
     * Starts true, so isLoadingShown reports true until the first switch to a view other than the
     * loading view, even while the target is still displayed.
     */
    private boolean loadingShown = true;
    private Context context;
    private View target;
    private int loadingImageRes;
    private Drawable loadingDrawable;
    private String loadingMessage;
    private int errorImageRes;
    private Drawable errorDrawable;
    private String errorMessage;
    private int emptyImageRes;
    private Drawable emptyDrawable;
    private String emptyMessage;
    private String networkRetryText;
    private RetryListener networkRetryListener;
    private String errorRetryText;
    private RetryListener errorRetryListener;
    private String emptyRetryText;
    private RetryListener emptyRetryListener;
    private LayoutInflater inflater;
    private ViewGroup container;
    /**
     * Stays 0 when the target is not a direct child of the container, in which case switching
     * replaces the container's first child.
     */
    private int childIndex;
    /**
     * Taken from the target once, in init, and reused for every state view so each one gets the
     * target's size and placement.
     */
    private ViewGroup.LayoutParams layoutParams;

    /**
     * Set only when the loading image turns out to be an AnimationDrawable; switchView starts and
     * stops it.
     */
    private AnimationDrawable animation;

    private View loadingView;
    private View networkErrorView;
    private View errorView;
    private View emptyView;

    private LoadingController(Builder builder) {
        context = builder.context;
        target = builder.target;
        loadingImageRes = builder.loadingImageRes;
        loadingDrawable = builder.loadingDrawable;
        loadingMessage = builder.loadingMessage;
        errorImageRes = builder.errorImageRes;
        errorDrawable = builder.errorDrawable;
        errorMessage = builder.errorMessage;
        emptyImageRes = builder.emptyImageRes;
        emptyDrawable = builder.emptyDrawable;
        emptyMessage = builder.emptyMessage;
        networkRetryText = builder.networkRetryText;
        networkRetryListener = builder.networkRetryListener;
        errorRetryText = builder.errorRetryText;
        errorRetryListener = builder.errorRetryListener;
        emptyRetryText = builder.emptyRetryText;
        emptyRetryListener = builder.emptyRetryListener;
        // A view supplied through the Builder is used exactly as given; the show methods then skip
        // inflation and do not apply any of the image, message or retry settings to it.
        if (builder.loadingView != null) {
            this.loadingView = builder.loadingView;
        }
        if (builder.networkErrorView != null) {
            this.networkErrorView = builder.networkErrorView;
        }
        if (builder.errorView != null) {
            this.errorView = builder.errorView;
        }
        if (builder.emptyView != null) {
            this.emptyView = builder.emptyView;
        }
        // init must run last, after target and context are set, because it reads the target's
        // current parent and layout params.
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(context);
        layoutParams = target.getLayoutParams();
        if (target.getParent() != null) {
            container = (ViewGroup) target.getParent();
        } else {
            // The fallback applies when the target has no parent at build time: the content frame
            // of the target's root view becomes the container.
            container = (ViewGroup) target.getRootView().findViewById(android.R.id.content);
        }
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Identity comparison; an equal-looking view in another slot does not count.
            if (target == container.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }
    }

    private void switchView(View newView) {
        // Does nothing if the requested view already fills the slot, so repeated calls don't
        // re-add it or restart the animation.
        if (container.getChildAt(childIndex) != newView) {
            // A view can have only one parent, and addView throws IllegalStateException for an
            // attached view, so any existing parent is detached first.
            ViewGroup parent = (ViewGroup) newView.getParent();
            if (parent != null) {
                parent.removeView(newView);
            }
            // Removes the current occupant, the target or an earlier state view; this controller
            // keeps references to them, so they can be put back later.
            container.removeViewAt(childIndex);
            container.addView(newView, childIndex, layoutParams);
            // The animation runs only while the loading view is in the slot and is stopped
            // whenever any other view replaces it.
            if (newView == loadingView) {
                loadingShown = true;
                if (animation != null) {
                    animation.start();
                }
            } else {
                loadingShown = false;
                if (animation != null) {
                    animation.stop();
                }
            }
        }
    }

    public boolean isLoadingShown() {
        return loadingShown;
    }

    @Override
    @SuppressLint("InflateParams")
    public void showLoading() {
        // A view that is already built, or was supplied, is reused as it is, so settings are read
        // only on the first call.
        if (loadingView != null) {
            switchView(loadingView);
        } else {
            loadingView = inflater.inflate(R.layout.loading_controller_loading, null);
            ProgressBar progressBar = (ProgressBar) loadingView.findViewById(R.id.pb_loading);
            ImageView loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);
            TextView loadingMessageView = (TextView) loadingView.findViewById(R.id.tv_loadingMessage);
            // All three parts start hidden and only the chosen ones are shown again. The image
            // resource beats the drawable, which beats the progress bar: with loadingImageRes
            // non-zero and a loadingDrawable set, only the resource is shown.
            progressBar.setVisibility(View.GONE);
            loadingImage.setVisibility(View.GONE);
            loadingMessageView.setVisibility(View.GONE);
            if (loadingImageRes != 0) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(loadingImageRes);
                // The drawable is read back from the ImageView to get the instance it actually
                // holds, which is the one the animation must control.
                Drawable drawable = loadingImage.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    animation = (AnimationDrawable) drawable;
                }
            } else {
                if (loadingDrawable != null) {
                    loadingImage.setVisibility(View.VISIBLE);
                    loadingImage.setImageDrawable(loadingDrawable);
                    Drawable drawable = loadingImage.getDrawable();
                    if (drawable instanceof AnimationDrawable) {
                        animation = (AnimationDrawable) drawable;
                    }
                } else {
                    // With neither image set, the indeterminate progress bar is the loading
                    // indicator.
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(loadingMessage)) {
                loadingMessageView.setVisibility(View.VISIBLE);
                loadingMessageView.setText(loadingMessage);
            }
            switchView(loadingView);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void showNetworkError() {
        if (networkErrorView != null) {
            switchView(networkErrorView);
        } else {
            networkErrorView = inflater.inflate(R.layout.loading_controller_result, null);
            ImageView errorIv = (ImageView) networkErrorView.findViewById(R.id.iv_error);
            TextView errorTv = (TextView) networkErrorView.findViewById(R.id.tv_errorMessage);
            TextView retryTv = (TextView) networkErrorView.findViewById(R.id.tv_retry);
            // The network error view always uses the built-in icon and message; only the retry
            // text and listener can be changed.
            errorIv.setImageResource(R.drawable.loading_controller_ic_network_error);
            errorTv.setText(context.getResources().getString(R.string.LoadingController_network_error_message));
            retryTv.setText(context.getResources().getString(R.string.LoadingController_retry));
            // The default retry text is set first and only replaced when a non-empty custom text
            // exists.
            if (!TextUtils.isEmpty(networkRetryText)) {
                retryTv.setText(networkRetryText);
            }
            // Without a listener the retry label is still shown, but a tap does nothing.
            if (networkRetryListener != null) {
                retryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        networkRetryListener.onRetry();
                    }
                });
            }
            switchView(networkErrorView);
        }
    }

    @Override
    @SuppressLint("InflateParams")
    public void showError() {
        if (errorView != null) {
            switchView(errorView);
        } else {
            errorView = inflater.inflate(R.layout.loading_controller_result, null);
            ImageView errorIv = (ImageView) errorView.findViewById(R.id.iv_error);
            TextView errorTv = (TextView) errorView.findViewById(R.id.tv_errorMessage);
            TextView retryTv = (TextView) errorView.findViewById(R.id.tv_retry);
            // Default texts are filled in first, and the custom values below override them only
            // when non-empty.
            errorTv.setText(context.getResources().getString(R.string.LoadingController_error_message));
            retryTv.setText(context.getResources().getString(R.string.LoadingController_retry));
            // Image order: resource first, then drawable; with neither, the layout's own image
            // stays.
            if (errorImageRes != 0) {
                errorIv.setImageResource(errorImageRes);
            } else {
                if (errorDrawable != null) {
                    errorIv.setImageDrawable(errorDrawable);
                }
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                errorTv.setText(errorMessage);
            }
            if (!TextUtils.isEmpty(errorRetryText)) {
                retryTv.setText(errorRetryText);
            }
            if (errorRetryListener != null) {
                retryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorRetryListener.onRetry();
                    }
                });
            }
            switchView(errorView);
        }
    }

    /**
     * 可手动设置错误提示
     *
     * @param message        错误文字内容
     * @param retryBtnString 重试按钮文字
     */
    public void setErrorAndRetryText(String message, String retryBtnString) {
        try {
            // errorView is null until showError runs or the Builder supplies one; the exception
            // this causes, like any other in this block, is caught and printed and nothing
            // changes. Edits apply to the existing view in place, so they show the next time it is
            // displayed, or at once if it is showing.
            TextView errorTv = (TextView) errorView.findViewById(R.id.tv_errorMessage);
            TextView retryTv = (TextView) errorView.findViewById(R.id.tv_retry);
            if (!TextUtils.isEmpty(message)) {
                errorTv.setText(message);
            }

            if (!TextUtils.isEmpty(retryBtnString)) {
                retryTv.setText(retryBtnString);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 可手动设置错误提示 只显示文字
     *
     * @param message 错误文字内容
     */
    public void setErrorMessageOnly(String message) {
        try {
            TextView errorTv = (TextView) errorView.findViewById(R.id.tv_errorMessage);
            TextView retryTv = (TextView) errorView.findViewById(R.id.tv_retry);
            if (!TextUtils.isEmpty(message)) {
                errorTv.setText(message);
            }
            // Nothing in this class makes the retry label visible again, so after this call
            // setErrorAndRetryText can change its text but it stays hidden.
            retryTv.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @SuppressLint("InflateParams")
    public void showEmpty() {
        if (emptyView != null) {
            switchView(emptyView);
        } else {
            emptyView = inflater.inflate(R.layout.loading_controller_result, null);
            ImageView errorIv = (ImageView) emptyView.findViewById(R.id.iv_error);
            TextView errorTv = (TextView) emptyView.findViewById(R.id.tv_errorMessage);
            TextView retryTv = (TextView) emptyView.findViewById(R.id.tv_retry);
            // Everything starts hidden. The image is then always shown (the custom one or the
            // built-in empty icon), while the message and the retry label appear only when their
            // texts are non-empty.
            errorIv.setVisibility(View.GONE);
            errorTv.setVisibility(View.GONE);
            retryTv.setVisibility(View.GONE);
            if (emptyImageRes != 0) {
                errorIv.setVisibility(View.VISIBLE);
                errorIv.setImageResource(emptyImageRes);
            } else {
                if (emptyDrawable != null) {
                    errorIv.setVisibility(View.VISIBLE);
                    errorIv.setImageDrawable(emptyDrawable);
                } else {
                    errorIv.setVisibility(View.VISIBLE);
                    errorIv.setImageResource(R.drawable.loading_controller_ic_empty);
                }
            }
            if (!TextUtils.isEmpty(emptyMessage)) {
                errorTv.setVisibility(View.VISIBLE);
                errorTv.setText(emptyMessage);
            }
            if (!TextUtils.isEmpty(emptyRetryText)) {
                retryTv.setVisibility(View.VISIBLE);
                retryTv.setText(emptyRetryText);
            }
            // The listener is attached even when the label is hidden, so an empty retry listener
            // set without retry text has no visible control to tap.
            if (emptyRetryListener != null) {
                retryTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyRetryListener.onRetry();
                    }
                });
            }
            switchView(emptyView);
        }
    }

    @Override
    public void showContent() {
        // Puts the original target back into its slot, stopping the loading animation if one is
        // running.
        switchView(target);
    }

    /**
     * Collects settings that are copied into the controller in build; changing the Builder
     * afterwards has no effect on a controller already built.
     */
    public static class Builder {
        private Context context;
        private View target;
        private int loadingImageRes;
        private Drawable loadingDrawable;
        private String loadingMessage;
        private int errorImageRes;
        private Drawable errorDrawable;
        private String errorMessage;
        private int emptyImageRes;
        private Drawable emptyDrawable;
        private String emptyMessage;
        private String networkRetryText;
        private RetryListener networkRetryListener;
        private String errorRetryText;
        private RetryListener errorRetryListener;
        private String emptyRetryText;
        private RetryListener emptyRetryListener;
        private View loadingView;
        private View networkErrorView;
        private View errorView;
        private View emptyView;

        /**
         * Both are required: the context is used to inflate layouts and read strings, and the
         * target is the view whose slot gets swapped.
         */
        public Builder(@NonNull Context context, @NonNull View target) {
            this.context = context;
            this.target = target;
        }

        public Builder setLoadingImageRes(int loadingImageRes) {
            this.loadingImageRes = loadingImageRes;
            return this;
        }

        public Builder setLoadingDrawable(Drawable loadingDrawable) {
            this.loadingDrawable = loadingDrawable;
            return this;
        }

        public Builder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setNetworkErrorView(View errorView) {
            this.networkErrorView = errorView;
            return this;
        }

        public Builder setErrorImageRes(int errorImageRes) {
            this.errorImageRes = errorImageRes;
            return this;
        }

        public Builder setErrorDrawable(Drawable errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setEmptyImageRes(int emptyImageRes) {
            this.emptyImageRes = emptyImageRes;
            return this;
        }

        public Builder setEmptyDrawable(Drawable emptyDrawable) {
            this.emptyDrawable = emptyDrawable;
            return this;
        }

        public Builder setEmptyMessage(String emptyMessage) {
            this.emptyMessage = emptyMessage;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        /**
         * Leaves the retry text as before; setNetworkRetry sets both, and whichever setter runs
         * last decides the listener.
         */
        public Builder setNetworkRetryListener(RetryListener listener) {
            this.networkRetryListener = listener;
            return this;
        }


        public Builder setNetworkRetry(String retryText, RetryListener listener) {
            this.networkRetryText = retryText;
            this.networkRetryListener = listener;
            return this;
        }

        public Builder setErrorRetryListener(RetryListener listener) {
            this.errorRetryListener = listener;
            return this;
        }

        public Builder setErrorRetry(String retryText, RetryListener listener) {
            this.errorRetryText = retryText;
            this.errorRetryListener = listener;
            return this;
        }

        public Builder setEmptyRetryListener(RetryListener listener) {
            this.emptyRetryListener = listener;
            return this;
        }

        public Builder setEmptyRetry(String retryText, RetryListener listener) {
            this.emptyRetryText = retryText;
            this.emptyRetryListener = listener;
            return this;
        }

        /**
         * Construction runs init at once, so the target's parent and layout params are read at
         * this moment and not when a state is first shown.
         */
        public LoadingController build() {
            return new LoadingController(this);
        }
    }
}
