/*
 * Looks up the bank screen's search bar, search field and list in its layout and assigns them to
 * the activity. unbind sets them to null again.
 */
package com.eltera.customer.business.wallet.banklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.ClearEditText;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, naming the field in the message.
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.mLlSearch = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
  }
}
