/*
 * BaseActivity calls onCreate2 once after setup, onResume2 and onPause2 on each resume and pause,
 * and onDestroy2 once.
 */
package com.eltera.lib.common.base;

/**
 * Lifecycle calls that BaseActivity and BaseFragment forward to their presenter.
 */
public interface PresenterLifecycle {

    void onCreate2();

    void onResume2();

    void onPause2();

    void onDestroy2();
}
