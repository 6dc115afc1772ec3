/*
 * Binds ComplainListItemCell's three TextView fields and its listItemClick field to layout ids,
 * and clears them in unbind. The lookups happen once, at construction, against the given source
 * view, and each view must exist with the expected type or binding fails. unbind may run only
 * once, since it nulls target and throws on a repeat call.
 */
package com.eltera.customer.business.complain.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

/**
 * 投诉,建议列表的每个item
 */
public class ComplainListItemCell_ViewBinding implements Unbinder {
    private ComplainListItemCell target;

    @UiThread
    public ComplainListItemCell_ViewBinding(ComplainListItemCell target) {
        // Searches the cell itself for the ids.
        this(target, target);
    }

    @UiThread
    public ComplainListItemCell_ViewBinding(ComplainListItemCell target, View source) {
        this.target = target;

        target.listState = Utils.findRequiredViewAsType(source, R.id.list_state, "field 'listState'", TextView.class);
        target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
        target.listDate = Utils.findRequiredViewAsType(source, R.id.list_date, "field 'listDate'", TextView.class);
        // The list_item_click view must be a ComplainListItemCell in the layout, not a plain view,
        // or the typed lookup fails.
        target.listItemClick = Utils.findRequiredViewAsType(source, R.id.list_item_click, "field 'listItemClick'", ComplainListItemCell.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainListItemCell target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the check above catches a second call.
        this.target = null;

        target.listState = null;
        target.listTitle = null;
        target.listDate = null;
        target.listItemClick = null;
    }
}
