/*
 * Binds and clears ContractCashbackActivity's view fields: the constructors look up the recycler
 * view by id, and unbind nulls it again.
 */
package com.eltera.customer.business.contract.cashback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class ContractCashbackActivity_ViewBinding implements Unbinder {
  private ContractCashbackActivity target;

  @UiThread
  public ContractCashbackActivity_ViewBinding(ContractCashbackActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractCashbackActivity_ViewBinding(ContractCashbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.recyclerView is absent or has another type, so a
    // layout change breaks binding at once.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractCashbackActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
