/*
 * Points TenantTopTabCell.mRecyclerView at the view with id recyclerView and clears it on unbind.
 * The one-argument constructor searches inside the cell itself.
 */
package com.eltera.customer.business.me.tenant.toptab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class TenantTopTabCell_ViewBinding implements Unbinder {
    private TenantTopTabCell target;

    @UiThread
    public TenantTopTabCell_ViewBinding(TenantTopTabCell target) {
        this(target, target);
    }

    @UiThread
    public TenantTopTabCell_ViewBinding(TenantTopTabCell target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the view is missing or of
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TenantTopTabCell target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
