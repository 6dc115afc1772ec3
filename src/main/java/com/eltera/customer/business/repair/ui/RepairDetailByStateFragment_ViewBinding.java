/*
 * Connects a RepairDetailByStateFragment to its views. The constructor finds the recycler view and
 * the appraise text view inside the given root view and stores them in the fragment's fields. It
 * also sends clicks on the appraise view to the fragment's onViewClicked. unbind reverses all of
 * this and may run only once per binding.
 */
package com.eltera.customer.business.repair.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class RepairDetailByStateFragment_ViewBinding implements Unbinder {
  private RepairDetailByStateFragment fragment;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's own
   * tvAppraise field has been set to null.
   */
  private View tvAppraiseView;

  @UiThread
  public RepairDetailByStateFragment_ViewBinding(final RepairDetailByStateFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'onViewClicked'");
    fragment.tvAppraise = Utils.castView(view, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    tvAppraiseView = view;
    // Uses Butter Knife's debouncing listener, so further taps that arrive before the first one is
    // handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailByStateFragment fragment = this.fragment;
    // Setting this.fragment to null straight away makes a second unbind call throw here, rather
    // than running again on fields that are already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerview = null;
    fragment.tvAppraise = null;

    tvAppraiseView.setOnClickListener(null);
    tvAppraiseView = null;
  }
}
