/*
 * Binds the contract activity's recycler view field from a root view and clears it again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.eltera.customer.business.landlord.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class LandlordContractActivity_ViewBinding implements Unbinder {
  private LandlordContractActivity activity;

  @UiThread
  public LandlordContractActivity_ViewBinding(LandlordContractActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LandlordContractActivity_ViewBinding(LandlordContractActivity activity, View source) {
    this.activity = activity;

    // Looks up the required view by id and type; binding fails if the view is missing or has a
    // different type.
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandlordContractActivity target = this.activity;
    // The activity reference is nulled below, so a second unbind call throws instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mRecyclerView = null;
  }
}
