/*
 * Attaches debounced click listeners to the satisfied and dissatisfied views, each forwarding to
 * the cell's onViewClicked. Keeps both views so unbind can detach the listeners and drop the
 * references.
 */
package com.eltera.customer.business.cleaning.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningDetailStateAppraiseItemCell_ViewBinding implements Unbinder {
    private CleaningDetailStateAppraiseItemCell target;

    /**
     * Kept only so unbind can remove the click listener, because the cell has no field for these
     * views.
     */
    private View satisfactionView;
    private View dissatisfactionView;

    @UiThread
    public CleaningDetailStateAppraiseItemCell_ViewBinding(CleaningDetailStateAppraiseItemCell target) {
        this(target, target);
    }

    @UiThread
    public CleaningDetailStateAppraiseItemCell_ViewBinding(final CleaningDetailStateAppraiseItemCell target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the view; the message names the onViewClicked method the view
        // was meant for.
        view = Utils.findRequiredView(source, R.id.detail_state_satisfaction, "method 'onViewClicked'");
        satisfactionView = view;
        // Ignores a click that arrives before the previous one's debounce has reset, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_state_dissatisfaction, "method 'onViewClicked'");
        dissatisfactionView = view;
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
        // Throws if unbind runs a second time, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener stops later clicks from reaching a target that is now unbound.
        satisfactionView.setOnClickListener(null);
        satisfactionView = null;
        dissatisfactionView.setOnClickListener(null);
        dissatisfactionView = null;
    }
}
