/*
 * Assigns the activity's tabLayout and viewPager from views found by id, and nulls them again in
 * unbind.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * 保洁详情
 */
public class CleaningDetailActivity_ViewBinding implements Unbinder {
    private CleaningDetailActivity target;

    @UiThread
    public CleaningDetailActivity_ViewBinding(CleaningDetailActivity target) {
        // With no source view given, the lookup searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningDetailActivity_ViewBinding(CleaningDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is not of the given type; the string names the
        // field in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningDetailActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
