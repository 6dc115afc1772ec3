/*
 * Connects RoomFragment's annotated fields and click handler to the inflated views. The
 * constructor looks up the toolbar, search text, map icon and drop-down menu by id and reads the
 * seven tab title strings from resources. It also routes clicks on the search text and map icon to
 * onViewClicked. unbind reverses the view part by nulling the view fields and detaching both
 * listeners; it may run only once, after the constructor.
 */
package com.eltera.customer.business.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.dropdown.DropDownMenu;

public class RoomFragment_ViewBinding implements Unbinder {
    private RoomFragment target;

    private View tvSearchView;
    private View ivMapView;

    @UiThread
    public RoomFragment_ViewBinding(final RoomFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing from the layout, naming the field in
        // the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        tvSearchView = view;
        // A debouncing listener guards against double taps, so the search page or map isn't opened
        // twice by one quick repeat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClicked'");
        target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
        ivMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTabRentSharedAndEntire = res.getString(R.string.room_filter_tab_rent_shared_and_entire);
        target.mTabRentEntire = res.getString(R.string.room_filter_tab_rent_entire);
        target.mTabRentShared = res.getString(R.string.room_filter_tab_rent_shared);
        target.mTabRentMonthly = res.getString(R.string.room_filter_tab_rent_monthly);
        target.mTabPosition = res.getString(R.string.room_filter_tab_position);
        target.mTabPrice = res.getString(R.string.room_filter_tab_price);
        target.mTabFilter = res.getString(R.string.room_filter_tab_filter);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvSearch = null;
        target.mIvMap = null;
        // String fields are left as they are; only views and listeners are released.
        target.mDropDownMenu = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        ivMapView.setOnClickListener(null);
        ivMapView = null;
    }
}
