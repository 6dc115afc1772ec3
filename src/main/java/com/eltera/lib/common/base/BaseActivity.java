/*
 * Drives every screen's startup and teardown in a fixed order, and forwards lifecycle steps to a
 * presenter created by reflection. A BehaviorSubject records the latest lifecycle event, and
 * bindToLifecycle hands it to RxUtils so that streams can end with the screen. The toolbar,
 * EventBus registration and presenter are all optional. Each is skipped when the layout has no
 * R.id.toolbar, when the class lacks EventBusRegistered, or when the type argument names no
 * concrete presenter class. Analytics page timing is reported on each resume and pause.
 */
package com.eltera.lib.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.R;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.rx.RxUtils;
import com.eltera.lib.common.rx.presenter.PresenterEvent;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities: sets the layout, binds the views, finds the toolbar
 * (R.id.toolbar in the layout), creates the presenter named by the type argument, and calls
 * getIntentExtras, initPresenter, init and doBusiness in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;
    protected Toolbar mToolbar;
    private Unbinder mUnbinder;
    private boolean mSwipeBackEnable = true;
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so streams bound after
     * onCreate still learn the current state.
     */
    private final BehaviorSubject<PresenterEvent> mLifecycle = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted first, so that anything bound during the steps below already sees CREATE.
        mLifecycle.onNext(PresenterEvent.CREATE);
        // fills the @Autowired fields from the intent (the checked-in $$ARouter$$Autowired classes)
        ARouter.getInstance().inject(this);
        // Extras are read after injection and before setContentView, so a subclass may pick its
        // layout from them; an intent without extras skips getIntentExtras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getIntentExtras(extras);
        }
        setContentView(getContentViewLayoutId());
        // Binding needs the content view set just above; without it the view fields stay unbound.
        mUnbinder = ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            // The title is cleared before the toolbar becomes the action bar; setPageTitle sets it
            // later.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon acts like the back key, so a subclass that overrides
                    // onBackPressed also handles this icon.
                    onBackPressed();
                }
            });
        }
        if (getClass().isAnnotationPresent(EventBusRegistered.class)) {
            EventBus.getDefault().register(this);
        }
        // Null when no concrete presenter type is named, which is why every presenter call in this
        // class is guarded.
        mPresenter = Presenters.create(this, BaseActivity.class);
        if (mPresenter != null) {
            // The view is attached first: a presenter's onCreate2 may read getAttachedContext().
            initPresenter();
            mPresenter.onCreate2();
        }
        // init runs after the presenter exists, and doBusiness runs last, so both may use
        // mPresenter.
        init(savedInstanceState);
        doBusiness();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycle.onNext(PresenterEvent.RESUME);
        AnalyticsHelper.getInstance().onResume(this);
        if (mPresenter != null) {
            mPresenter.onResume2();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLifecycle.onNext(PresenterEvent.PAUSE);
        AnalyticsHelper.getInstance().onPause(this);
        if (mPresenter != null) {
            mPresenter.onPause2();
        }
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out before the presenter's teardown, so bound streams end before the view
        // is detached; super runs last, after EventBus and the views are released.
        mLifecycle.onNext(PresenterEvent.DESTROY);
        if (mPresenter != null) {
            mPresenter.onDestroy2();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Ends a stream when this screen pauses (if bound while resumed) or is destroyed.
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxUtils.bindLifecycle(mLifecycle);
    }

    public abstract void getIntentExtras(@NonNull Bundle extras);

    @LayoutRes
    public abstract int getContentViewLayoutId();

    public abstract void init(@Nullable Bundle savedInstanceState);

    protected abstract void initPresenter();

    public abstract void doBusiness();

    public void setPageTitle(CharSequence title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    public void setToolBarBackgroundColor(int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    /**
     * The title bar's background, from a colour resource.
     */
    public void setToolbarBgColor(int colorRes) {
        setToolBarBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * The title bar's background behind the title, from a colour resource.
     */
    public void setToolbarTitleBgColor(int colorRes) {
        setToolBarBackgroundColor(getResources().getColor(colorRes));
    }

    public void setToolbarTitleTextColor(int color) {
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(color);
        }
    }

    /**
     * Whether the screen may be closed by a swipe from its edge.
     */
    public void setSwipeBackEnable(boolean enable) {
        // Only stored here; nothing in this class acts on it.
        mSwipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable;
    }

    /**
     * Reports an analytics event of this screen.
     */
    public void dealEventUM(String eventId) {
        AnalyticsHelper.getInstance().onEvent(this, eventId);
    }

    public void dealEventUM(String eventId, Map<String, String> params) {
        AnalyticsHelper.getInstance().onEventWithParams(this, eventId, params);
    }
}
