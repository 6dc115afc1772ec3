/*
 * Wires LandlordFragment's annotated fields to views and strings found in the fragment's root
 * view, and routes clicks on the switch, setting and message views to onViewClicked. The
 * constructor fills all these fields at once; unbind clears the view fields and click listeners
 * and may run only once. Because LandlordFragment.init reads mRecyclerView, mLlTitleBar and the
 * label strings, this binding has to exist before init runs.
 */
package com.eltera.customer.business.me.landlord;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class LandlordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LandlordFragment target;

    /**
     * The click sources are kept so unbind can remove their listeners.
     */
    private View viewSwitchTenant;
    private View viewSetting;
    private View viewMessage;

    @UiThread
    public LandlordFragment_ViewBinding(final LandlordFragment target, View source) {
        this.target = target;

        View view;
        // A missing view makes this fail with an exception naming the field, rather than leaving
        // the field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_titleBar, "field 'mLlTitleBar'", LinearLayout.class);
        // The same view serves as a field and as a click source, so it is cast separately after
        // the lookup.
        view = Utils.findRequiredView(source, R.id.tv_switchTenant, "field 'mTvSwitchTenant' and method 'onViewClicked'");
        target.mTvSwitchTenant = Utils.castView(view, R.id.tv_switchTenant, "field 'mTvSwitchTenant'", TextView.class);
        viewSwitchTenant = view;
        // The debouncing listener makes a fast double tap trigger onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
        target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIvBadge'", ImageView.class);

        // Strings are read from the view's context resources, so they follow the current locale.
        Resources resources = source.getContext().getResources();
        target.strContract = resources.getString(R.string.me_landlord_contract);
        target.strProfit = resources.getString(R.string.me_landlord_profit);
        target.strRoomInfo = resources.getString(R.string.me_landlord_room_info);
        target.strService = resources.getString(R.string.me_landlord_service);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandlordFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLlTitleBar = null;
        target.mTvSwitchTenant = null;
        target.mIvSetting = null;
        target.mIvMessage = null;
        target.mIvBadge = null;

        // Listeners are removed so the views no longer reference the fragment.
        viewSwitchTenant.setOnClickListener(null);
        viewSwitchTenant = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
    }
}
