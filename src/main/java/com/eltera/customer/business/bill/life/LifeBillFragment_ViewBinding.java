/*
 * Binds LifeBillFragment's recycler view from the given source view and clears it on unbind.
 * Unbinding twice throws IllegalStateException, because the first call drops the target.
 */
package com.eltera.customer.business.bill.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class LifeBillFragment_ViewBinding implements Unbinder {
    private LifeBillFragment target;

    @UiThread
    public LifeBillFragment_ViewBinding(LifeBillFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no LoadMoreRecyclerView with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeBillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
