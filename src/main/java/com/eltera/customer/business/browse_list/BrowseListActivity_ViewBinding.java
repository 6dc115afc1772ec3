/*
 * Points the activity's mRecyclerView field at the view with id recyclerView, and clears it again
 * on unbind.
 */
package com.eltera.customer.business.browse_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class BrowseListActivity_ViewBinding implements Unbinder {
  private BrowseListActivity target;

  @UiThread
  public BrowseListActivity_ViewBinding(BrowseListActivity target) {
    // With no explicit source view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseListActivity_ViewBinding(BrowseListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseListActivity target = this.target;
    // Throws if unbind runs a second time, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
