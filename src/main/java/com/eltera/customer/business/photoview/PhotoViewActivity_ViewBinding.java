/*
 * Binds PhotoViewActivity's pager, back icon and page label from the activity's decor view or a
 * given source view, and wires the back icon's clicks to onViewClicked. unbind reverses this by
 * clearing the three fields and detaching the click listener, and may run only once.
 */
package com.eltera.customer.business.photoview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.MultiTouchViewPager;

public class PhotoViewActivity_ViewBinding
    implements Unbinder
{
    private PhotoViewActivity target;

    private View backView;

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must supply all three views.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MultiTouchViewPager.class);
        View view;
        // The back view is looked up once, cast for the field, and kept in backView so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PhotoViewActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIvBack = null;
        target.mTvPage = null;

        // Clearing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
