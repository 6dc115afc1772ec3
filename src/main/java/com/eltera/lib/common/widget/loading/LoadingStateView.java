/*
 * Declares the five display states a controller switches between, plus the callback invoked by a
 * retry control; LoadingController implements it.
 */
package com.eltera.lib.common.widget.loading;

public interface LoadingStateView {
    /**
     * 显示loading提示
     */
    void showLoading();

    /**
     * 显示网络错误，提供重试按钮
     */
    void showNetworkError();

    /**
     * 显示错误，提供重试按钮
     */
    void showError();

    /**
     * 显示空结果
     */
    void showEmpty();

    /**
     * 显示原有的内容
     */
    void showContent();

    interface RetryListener {
        /**
         * 重试回调
         */
        void onRetry();
    }
}
