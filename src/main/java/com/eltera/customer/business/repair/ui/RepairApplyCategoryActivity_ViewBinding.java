/*
 * Binds the classify cell of RepairApplyCategoryActivity through ButterKnife and clears it again
 * in unbind, which throws if called twice.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.customer.business.repair.cell.RepairClassifyCell;

public class RepairApplyCategoryActivity_ViewBinding implements Unbinder {

    private RepairApplyCategoryActivity target;

    @UiThread
    public RepairApplyCategoryActivity_ViewBinding(RepairApplyCategoryActivity target) {
        // For an activity the lookup starts from the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairApplyCategoryActivity_ViewBinding(RepairApplyCategoryActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout has no classify_cell or that view is not a
        // RepairClassifyCell.
        target.cellClassify =
                Utils.findRequiredViewAsType(source, R.id.classify_cell, "field 'cellClassify'", RepairClassifyCell.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairApplyCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellClassify = null;
    }
}
