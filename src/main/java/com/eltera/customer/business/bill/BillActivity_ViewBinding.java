/*
 * Binds BillActivity's tab layout and view pager from a source view and fills its tab title array
 * from resources. The one-argument constructor uses the activity window's decor view as the
 * source. unbind drops the target and both view fields.
 */
package com.eltera.customer.business.bill;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BillActivity_ViewBinding implements Unbinder {
    private BillActivity target;

    @UiThread
    public BillActivity_ViewBinding(BillActivity target) {
        // Binding from the decor view requires the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillActivity_ViewBinding(BillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        Context context = source.getContext();
        target.mTabs = context.getResources().getStringArray(R.array.bill_tabs);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. mTabs keeps its string array.
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
