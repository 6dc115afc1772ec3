/*
 * Fills SearchResultFragment's RecyclerView field from an inflated layout and clears it again on
 * unbind, which throws if called a second time.
 */
package com.eltera.customer.business.search.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
