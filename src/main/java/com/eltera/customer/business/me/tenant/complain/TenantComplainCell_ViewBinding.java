/*
 * Binds TenantComplainCell's mRecyclerView to the view with id recyclerView, and clears it again
 * on unbind.
 */
package com.eltera.customer.business.me.tenant.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class TenantComplainCell_ViewBinding implements Unbinder {
    private TenantComplainCell target;

    @UiThread
    public TenantComplainCell_ViewBinding(TenantComplainCell target) {
        // Uses the cell itself as the view tree to search, since the cell inflates its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public TenantComplainCell_ViewBinding(TenantComplainCell target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TenantComplainCell target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the field, so a later unbind call fails at the
        // null check.
        this.target = null;

        target.mRecyclerView = null;
    }
}
