/*
 * Adds a view reference to the rx presenter base. The view is set by attachView and dropped in
 * onDestroy2 after the parent's teardown, so getView and getAttachedContext return null
 * afterwards.
 */
package com.eltera.lib.common.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * A presenter with the lifecycle of com.eltera.lib.common.rx.presenter.BasePresenter and the view
 * it is attached to.
 */
public abstract class BasePresenter<V extends PresenterBound> extends com.eltera.lib.common.rx.presenter.BasePresenter {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * The context of the attached view: the activity itself, or a fragment's activity.
     */
    public Context getAttachedContext() {
        // A fragment's activity is null while the fragment is detached, and a view of neither kind
        // also gives null.
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();
        detachView();
    }
}
