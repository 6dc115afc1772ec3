/*
 * Binds the views of a CleaningListLocalCell. The image view is looked up once and serves both as
 * the listIv field and as the click source for onViewClicked, through a debounced listener. The
 * two text views are only assigned. unbind nulls all three fields and removes the image's
 * listener.
 */
package com.eltera.customer.business.cleaning.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningListLocalCell_ViewBinding implements Unbinder {
    private CleaningListLocalCell target;

    /**
     * Kept separately because target.listIv is nulled in unbind while its listener still has to be
     * removed.
     */
    private View listIvView;

    @UiThread
    public CleaningListLocalCell_ViewBinding(CleaningListLocalCell target) {
        this(target, target);
    }

    @UiThread
    public CleaningListLocalCell_ViewBinding(final CleaningListLocalCell target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, so the error text names both.
        view = Utils.findRequiredView(source, R.id.list_iv, "field 'listIv' and method 'onViewClicked'");
        target.listIv = Utils.castView(view, R.id.list_iv, "field 'listIv'", ImageView.class);
        listIvView = view;
        // DebouncingOnClickListener drops a tap that arrives right after another one, so one
        // double tap opens the apply screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.listRule = Utils.findRequiredViewAsType(source, R.id.click_rule, "field 'listRule'", TextView.class);
        target.listApply = Utils.findRequiredViewAsType(source, R.id.click_apply, "field 'listApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningListLocalCell target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listIv = null;
        target.listRule = null;
        target.listApply = null;

        // Removing the listener stops the image from calling back into a cell that has been
        // unbound.
        listIvView.setOnClickListener(null);
        listIvView = null;
    }
}
