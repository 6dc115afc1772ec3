/*
 * Binds TenantNotificationCell's mRecyclerView to the view with id recyclerView, and clears it
 * again on unbind.
 */
package com.eltera.customer.business.me.tenant.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class TenantNotificationCell_ViewBinding implements Unbinder {
    private TenantNotificationCell target;

    @UiThread
    public TenantNotificationCell_ViewBinding(TenantNotificationCell target) {
        // Uses the cell itself as the view tree to search, since the cell inflates its layout into
        // itself.
        this(target, target);
    }

    @UiThread
    public TenantNotificationCell_ViewBinding(TenantNotificationCell target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType is given the field name, so a missing or wrongly typed view
        // can be reported by that name.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TenantNotificationCell target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
