/*
 * Attaches a debounced click listener on the success button that calls onViewClicked, and removes
 * it on unbind. No fields are assigned because the activity has no bound views.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningApplySuccessActivity_ViewBinding implements Unbinder {
    private CleaningApplySuccessActivity target;

    private View applySuccessClickView;

    @UiThread
    public CleaningApplySuccessActivity_ViewBinding(CleaningApplySuccessActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningApplySuccessActivity_ViewBinding(final CleaningApplySuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.apply_success_click, "method 'onViewClicked'");
        applySuccessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, because the handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningApplySuccessActivity target = this.target;
        // Throws if bindings were already cleared, so unbind runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        applySuccessClickView.setOnClickListener(null);
        applySuccessClickView = null;
    }
}
