/*
 * Connects LandlordProfitActivity's mRecyclerView to the view with id recyclerView, and clears
 * that field again on unbind. The one-argument constructor searches the activity's whole decor
 * view. unbind may run only once.
 */
package com.eltera.customer.business.landlord.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class LandlordProfitActivity_ViewBinding implements Unbinder {
    private LandlordProfitActivity target;

    @UiThread
    public LandlordProfitActivity_ViewBinding(LandlordProfitActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandlordProfitActivity_ViewBinding(LandlordProfitActivity target, View source) {
        this.target = target;

        // Fails with an exception if the view is missing or is not a LoadMoreRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandlordProfitActivity target = this.target;
        // target was set to null by the first call, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
