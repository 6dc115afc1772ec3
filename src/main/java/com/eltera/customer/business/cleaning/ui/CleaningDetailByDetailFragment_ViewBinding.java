/*
 * Assigns the fragment's eleven view fields from views found by id and routes clicks on the cancel
 * view to onViewClicked. unbind nulls every field and detaches that listener.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.common.widget.StarBar;

/**
 * 预约详情
 */
public class CleaningDetailByDetailFragment_ViewBinding implements Unbinder {
    private CleaningDetailByDetailFragment target;
    /**
     * The cancel view is kept here so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View detailCancel;

    @UiThread
    public CleaningDetailByDetailFragment_ViewBinding(final CleaningDetailByDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the string names
        // the field in that error.
        target.detailCreateDate = Utils.findRequiredViewAsType(source, R.id.detail_create_date, "field 'detailCreateDate'", TextView.class);
        target.detailType = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'detailType'", TextView.class);
        target.detailAppointment = Utils.findRequiredViewAsType(source, R.id.detail_appointment, "field 'detailAppointment'", TextView.class);
        target.detailArea = Utils.findRequiredViewAsType(source, R.id.detail_area, "field 'detailArea'", TextView.class);
        target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
        target.detailID = Utils.findRequiredViewAsType(source, R.id.detail_id, "field 'detailID'", TextView.class);
        target.detailNote = Utils.findRequiredViewAsType(source, R.id.detail_note, "field 'detailNote'", TextView.class);
        target.detailAppraiseResult = Utils.findRequiredViewAsType(source, R.id.detail_appraise_result, "field 'detailAppraiseResult'", TextView.class);
        target.detailAppraiseResultLayout = Utils.findRequiredViewAsType(source, R.id.detail_appraise_result_layout, "field 'detailAppraiseResultLayout'", RelativeLayout.class);
        target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
        View view;
        // The cancel view is looked up once as a plain View, cast for the field, and the same
        // instance gets the click listener.
        view = Utils.findRequiredView(source, R.id.detail_cancel, "field 'detailCancel' and method 'onViewClicked'");
        target.detailCancel = Utils.castView(view, R.id.detail_cancel, "field 'detailCancel'", TextView.class);
        detailCancel = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open
        // two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CleaningDetailByDetailFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailCreateDate = null;
        target.detailType = null;
        target.detailAppointment = null;
        target.detailArea = null;
        target.detailPrice = null;
        target.detailID = null;
        target.detailNote = null;
        target.detailAppraiseResult = null;
        target.detailAppraiseResultLayout = null;
        target.starBar = null;
        target.detailCancel = null;

        // Uses the binding's own reference, since target.detailCancel was already nulled above.
        detailCancel.setOnClickListener(null);
        detailCancel = null;
    }
}
