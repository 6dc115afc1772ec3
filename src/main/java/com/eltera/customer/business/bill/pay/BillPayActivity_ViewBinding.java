/*
 * Wires BillPayActivity's list, bottom bar, total text and pay button to their views, and sends
 * pay-button clicks to onViewClicked. unbind nulls those fields and removes the click listener. A
 * second unbind throws.
 */
package com.eltera.customer.business.bill.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class BillPayActivity_ViewBinding implements Unbinder {
  private BillPayActivity target;

  private View viewToPay;

  @UiThread
  public BillPayActivity_ViewBinding(BillPayActivity target) {
    // Looks the views up from the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillPayActivity_ViewBinding(final BillPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.mRvPayMethod = Utils.findRequiredViewAsType(source, R.id.rv_payMethod, "field 'mRvPayMethod'", LoadMoreRecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toPay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = Utils.castView(view, R.id.tv_toPay, "field 'mTvToPay'", TextView.class);
    // Keeps the clicked view so unbind can detach its listener.
    viewToPay = view;
    // The debouncing listener suppresses rapid repeat clicks, which helps keep one tap from
    // submitting the payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPayActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPayMethod = null;
    target.mLlBottom = null;
    target.mTvSum = null;
    target.mTvToPay = null;

    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
