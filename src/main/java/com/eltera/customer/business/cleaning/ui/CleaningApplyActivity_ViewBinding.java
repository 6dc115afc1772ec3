/*
 * Connects CleaningApplyActivity to its layout. The constructor looks up each required view by id
 * under a root view, assigns it to the activity's field, and attaches debounced click listeners to
 * the three clickable ids, all of which forward to onViewClicked. unbind undoes this exactly once
 * by clearing the fields and removing the listeners.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningApplyActivity_ViewBinding implements Unbinder {
    private CleaningApplyActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners.
     */
    private View applyAreaClickView;
    private View applyDateClickView;
    private View applySubmitView;

    @UiThread
    public CleaningApplyActivity_ViewBinding(CleaningApplyActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningApplyActivity_ViewBinding(final CleaningApplyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.applyRoomAddress = Utils.findRequiredViewAsType(source, R.id.apply_room_address, "field 'applyRoomAddress'", TextView.class);
        target.applyPhone = Utils.findRequiredViewAsType(source, R.id.apply_phone, "field 'applyPhone'", TextView.class);
        target.applyAreaContent = Utils.findRequiredViewAsType(source, R.id.apply_area_content, "field 'applyAreaContent'", TextView.class);
        target.applyPrice = Utils.findRequiredViewAsType(source, R.id.apply_price, "field 'applyPrice'", TextView.class);
        target.applyDateContent = Utils.findRequiredViewAsType(source, R.id.apply_date_content, "field 'applyDateContent'", TextView.class);
        target.applyDesContent = Utils.findRequiredViewAsType(source, R.id.apply_des_click, "field 'applyDesContent'", EditText.class);
        // The clickable views are not activity fields, so they are looked up again here for their
        // listeners.
        view = Utils.findRequiredView(source, R.id.apply_area_click, "method 'onViewClicked'");
        applyAreaClickView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the previous one
        // has been handled, so a quick double tap on submit does not send two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_date_click, "method 'onViewClicked'");
        applyDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_submit, "method 'onViewClicked'");
        applySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningApplyActivity target = this.target;
        // Because target is nulled right after this check, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.applyRoomAddress = null;
        target.applyPhone = null;
        target.applyAreaContent = null;
        target.applyPrice = null;
        target.applyDateContent = null;
        target.applyDesContent = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        applyAreaClickView.setOnClickListener(null);
        applyAreaClickView = null;
        applyDateClickView.setOnClickListener(null);
        applyDateClickView = null;
        applySubmitView.setOnClickListener(null);
        applySubmitView = null;
    }
}
