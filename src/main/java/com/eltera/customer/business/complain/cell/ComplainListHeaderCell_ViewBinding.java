/*
 * Connects the list_apply_click view of ComplainListHeaderCell to its onViewClicked method and
 * detaches it again. The constructor finds the view and sets a DebouncingOnClickListener, which
 * drops clicks that come too close together. unbind removes that listener and forgets both the
 * cell and the view.
 */
package com.eltera.customer.business.complain.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

/**
 * 投诉,建议列表的头部
 */
public class ComplainListHeaderCell_ViewBinding implements Unbinder {
    private ComplainListHeaderCell target;

    /**
     * Kept so that unbind can remove the listener set on this view.
     */
    private View applyClickView;


    @UiThread
    public ComplainListHeaderCell_ViewBinding(ComplainListHeaderCell target) {
        this(target, target);
    }

    @UiThread
    public ComplainListHeaderCell_ViewBinding(final ComplainListHeaderCell target, View source) {
        this.target = target;

        applyClickView = Utils.findRequiredView(source, R.id.list_apply_click, "method 'onViewClicked'");
        applyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        applyClickView.setOnClickListener(null);
        applyClickView = null;
    }
}
