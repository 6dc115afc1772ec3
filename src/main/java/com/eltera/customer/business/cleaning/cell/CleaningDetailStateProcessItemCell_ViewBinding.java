/*
 * Fills CleaningDetailStateProcessItemCell's five view fields (icon, line, title, subtitle and
 * time) from child views by id when the cell binds itself, and sets them back to null on unbind.
 */
package com.eltera.customer.business.cleaning.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class CleaningDetailStateProcessItemCell_ViewBinding implements Unbinder {
    private CleaningDetailStateProcessItemCell target;

    @UiThread
    public CleaningDetailStateProcessItemCell_ViewBinding(CleaningDetailStateProcessItemCell target) {
        this(target, target);
    }

    @UiThread
    public CleaningDetailStateProcessItemCell_ViewBinding(CleaningDetailStateProcessItemCell target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five children with these types.
        target.detailStateIcon = Utils.findRequiredViewAsType(source, R.id.detail_state_icon, "field 'detailStateIcon'", ImageView.class);
        target.detailStateLine = Utils.findRequiredViewAsType(source, R.id.detail_state_line, "field 'detailStateLine'", ImageView.class);
        target.detailStateTitle = Utils.findRequiredViewAsType(source, R.id.detail_state_title, "field 'detailStateTitle'", TextView.class);
        target.detailStateSubTitle = Utils.findRequiredViewAsType(source, R.id.detail_state_sub_title, "field 'detailStateSubTitle'", TextView.class);
        target.detailStateTime = Utils.findRequiredViewAsType(source, R.id.detail_state_time, "field 'detailStateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningDetailStateProcessItemCell target = this.target;
        // Guards against a second unbind; the target reference is cleared first, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, onRecyclerItemClick on the cell would throw NullPointerException at its
        // first view access.
        target.detailStateIcon = null;
        target.detailStateLine = null;
        target.detailStateTitle = null;
        target.detailStateSubTitle = null;
        target.detailStateTime = null;
    }
}
