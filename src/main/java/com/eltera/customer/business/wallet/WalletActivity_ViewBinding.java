/*
 * Fills WalletActivity's list view and four string fields from its layout and resources, and
 * clears the view reference on unbind.
 */
package com.eltera.customer.business.wallet;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.recyclerView, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once here. They stay on the activity after unbind, which nulls only the
    // view.
    target.cardManager = res.getString(R.string.wallet_card_manger);
    target.cardManagerDesc = res.getString(R.string.wallet_card_manger_desc);
    target.cardReimbursement = res.getString(R.string.wallet_reimbursement);
    target.cardReimbursementDesc = res.getString(R.string.wallet_reimbursement_desc);
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
