/*
 * Links MapRoomToolbarCell to its content and city text views and to its back, content and city
 * click areas. Each click area gets a listener that forwards to onViewClicked. The click views are
 * stored so unbind can detach those listeners, clear the text fields and release the cell.
 */
package com.eltera.customer.business.map_room.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class MapRoomToolbarCell_ViewBinding implements Unbinder {
    private MapRoomToolbarCell target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View backClickView;
    private View contentClickView;
    private View cityClickView;

    @UiThread
    public MapRoomToolbarCell_ViewBinding(MapRoomToolbarCell target) {
        this(target, target);
    }

    @UiThread
    public MapRoomToolbarCell_ViewBinding(final MapRoomToolbarCell target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back_click, "method 'onViewClicked'");
        backClickView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same view variable is reused for each area; its stored copy is what unbind uses.
        view = Utils.findRequiredView(source, R.id.content_click, "method 'onViewClicked'");
        contentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_click, "method 'onViewClicked'");
        cityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapRoomToolbarCell target = this.target;
        // A second unbind throws rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.city = null;

        // Removing each listener stops the views from holding the cell through them; each
        // reference is then nulled.
        backClickView.setOnClickListener(null);
        backClickView = null;
        contentClickView.setOnClickListener(null);
        contentClickView = null;
        cityClickView.setOnClickListener(null);
        cityClickView = null;
    }
}
