/*
 * Wires the five view fields of ComplainDetailStateProcessItemCell to their layout ids and clears
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * cell's package-private field, typed as ImageView or TextView. unbind nulls those same fields and
 * is allowed only once per binding object.
 */
package com.eltera.customer.business.complain.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

/**
 * 投诉建议详情/服务流程
 */
public class ComplainDetailStateProcessItemCell_ViewBinding implements Unbinder {
    private ComplainDetailStateProcessItemCell target;

    @UiThread
    public ComplainDetailStateProcessItemCell_ViewBinding(ComplainDetailStateProcessItemCell target) {
        // The single-argument form uses the cell itself as the view that is searched for the ids.
        this(target, target);
    }

    @UiThread
    public ComplainDetailStateProcessItemCell_ViewBinding(ComplainDetailStateProcessItemCell target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
        // layout must contain all five ids with matching types.
        target.detailStateLine = Utils.findRequiredViewAsType(source, R.id.detail_state_line, "field 'detailStateLine'", ImageView.class);
        target.detailStateTitle = Utils.findRequiredViewAsType(source, R.id.detail_state_title, "field 'detailStateTitle'", TextView.class);
        target.detailStateData = Utils.findRequiredViewAsType(source, R.id.detail_state_data, "field 'detailStateData'", TextView.class);
        target.detailStateDecription = Utils.findRequiredViewAsType(source, R.id.detail_state_decription, "field 'detailStateDecription'", TextView.class);
        target.detailStateHeader = Utils.findRequiredViewAsType(source, R.id.detail_state_header, "field 'detailStateHeader'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainDetailStateProcessItemCell target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the cell even while it clears the fields.
        this.target = null;

        target.detailStateLine = null;
        target.detailStateTitle = null;
        target.detailStateData = null;
        target.detailStateDecription = null;
        target.detailStateHeader = null;
    }
}
