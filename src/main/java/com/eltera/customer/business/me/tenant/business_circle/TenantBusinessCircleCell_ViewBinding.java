/*
 * Connects TenantBusinessCircleCell's title and recycler view fields to the views with ids
 * tv_title and recyclerView, and sets both fields back to null on unbind.
 */
package com.eltera.customer.business.me.tenant.business_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class TenantBusinessCircleCell_ViewBinding implements Unbinder {
  private TenantBusinessCircleCell target;

  @UiThread
  public TenantBusinessCircleCell_ViewBinding(TenantBusinessCircleCell target) {
    // The one-argument form looks the views up inside the cell itself.
    this(target, target);
  }

  @UiThread
  public TenantBusinessCircleCell_ViewBinding(TenantBusinessCircleCell target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each lookup throws if the id is missing or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantBusinessCircleCell target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
  }
}
