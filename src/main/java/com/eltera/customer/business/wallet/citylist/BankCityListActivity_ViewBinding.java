/*
 * Finds the search row, the search box and the RecyclerView under the given root and assigns them
 * to the activity's fields; unbind sets all three back to null. The one-argument constructor uses
 * the window's decor view as root, so the content view must already be set.
 */
package com.eltera.customer.business.wallet.citylist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.ClearEditText;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class BankCityListActivity_ViewBinding implements Unbinder {
  private BankCityListActivity target;

  @UiThread
  public BankCityListActivity_ViewBinding(BankCityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCityListActivity_ViewBinding(BankCityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these ids fails at bind time.
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCityListActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearch = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
  }
}
