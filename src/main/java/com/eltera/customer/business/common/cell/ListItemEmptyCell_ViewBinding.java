/*
 * Binds the cell's textEmpty field to the tv_empty view when constructed and clears it on unbind;
 * the one-argument constructor searches the cell itself.
 */
package com.eltera.customer.business.common.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ListItemEmptyCell_ViewBinding implements Unbinder {
    private ListItemEmptyCell cell;

    @UiThread
    public ListItemEmptyCell_ViewBinding(ListItemEmptyCell cell) {
        this(cell, cell);
    }

    @UiThread
    public ListItemEmptyCell_ViewBinding(ListItemEmptyCell cell, View source) {
        this.cell = cell;
        // The description string names the field for the error raised when tv_empty is missing or
        // is not a TextView.
        cell.textEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'textEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListItemEmptyCell cell = this.cell;
        // A second unbind finds cell already null and throws, so each binding can be cleared only
        // once.
        if (cell == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.cell = null;
            cell.textEmpty = null;
        }
    }
}
