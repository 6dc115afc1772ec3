/*
 * Assigns recyclerview and tvAppraise from views found by id and routes debounced clicks on
 * tvAppraise to onViewClicked. unbind clears both fields and removes that listener, and may run
 * only once.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

/**
 * 进程
 */
public class CleaningDetailByStateFragment_ViewBinding implements Unbinder {
  private CleaningDetailByStateFragment target;
  /**
   * The evaluate view is kept here so unbind can detach its listener after the fragment's field is
   * nulled.
   */
  private View tvAppraise;

  @UiThread
  public CleaningDetailByStateFragment_ViewBinding(final CleaningDetailByStateFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // Throws if the id is missing; the message names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'onViewClicked'");
    target.tvAppraise = Utils.castView(view, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    tvAppraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleaningDetailByStateFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvAppraise = null;

    tvAppraise.setOnClickListener(null);
    tvAppraise = null;
  }
}
