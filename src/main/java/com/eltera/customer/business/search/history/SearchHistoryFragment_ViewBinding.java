/*
 * Connects SearchHistoryFragment's annotated view fields and click handler to views in an inflated
 * layout, and undoes that connection on unbind. The constructor fills the fields from the source
 * view; unbind clears them and the click listener, and may run only once per binding.
 */
package com.eltera.customer.business.search.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  /**
   * Held so unbind can detach the click listener from the clear button.
   */
  private View viewTvClear;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mLlSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'mLlSearchHot'", LinearLayout.class);
    target.mFlowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flowLayout_hot, "field 'mFlowLayoutHot'", TagFlowLayout.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    target.mFlowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'mFlowLayoutHistory'", TagFlowLayout.class);
    viewTvClear = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(viewTvClear, R.id.tv_clear, "field 'tvClear'", TextView.class);
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    viewTvClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearchHot = null;
    target.mFlowLayoutHot = null;
    target.mLlSearchHistory = null;
    target.mFlowLayoutHistory = null;
    target.tvClear = null;

    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
