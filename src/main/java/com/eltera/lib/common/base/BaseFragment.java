/*
 * Gives fragments the same start order as BaseActivity, tied to the view rather than the fragment.
 * The layout is inflated and bound in onCreateView, and EventBus, the presenter, init and
 * doBusiness follow in onViewCreated. onDestroyView undoes them, so a fragment whose view is
 * rebuilt, as on the back stack, gets a fresh presenter each time. No lifecycle subject or
 * analytics page timing is kept here.
 */
package com.eltera.lib.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.annotation.EventBusRegistered;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout, binds the views, creates the presenter
 * named by the type argument, and calls initPresenter, init and doBusiness in that order.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check keeps a repeated onViewCreated on the same instance from
        // registering twice, which EventBus rejects with an exception.
        if (getClass().isAnnotationPresent(EventBusRegistered.class)
                && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = Presenters.create(this, BaseFragment.class);
        if (mPresenter != null) {
            // The view is attached first: a presenter's onCreate2 may read getAttachedContext().
            initPresenter();
            mPresenter.onCreate2();
        }
        init(savedInstanceState);
        doBusiness();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume2();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause2();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down first, so its teardown runs while the views are still bound.
        if (mPresenter != null) {
            mPresenter.onDestroy2();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @LayoutRes
    public abstract int getContentViewLayoutId();

    public abstract void init(@Nullable Bundle savedInstanceState);

    protected abstract void initPresenter();

    protected abstract void doBusiness();

    /**
     * Reports an analytics event of this screen.
     */
    public void dealEventUM(String eventId) {
        // Passes getActivity, which is null while the fragment is not attached to an activity.
        AnalyticsHelper.getInstance().onEvent(getActivity(), eventId);
    }

    public void dealEventUM(String eventId, Map<String, String> params) {
        AnalyticsHelper.getInstance().onEventWithParams(getActivity(), eventId, params);
    }
}
