/*
 * Binds four views of a fragment's layout into its fields when constructed, and clears them again
 * on unbind: the complaint list, two evaluation labels and the evaluation container.
 */
package com.eltera.customer.business.complain.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class ComplainDetailByStateFragment_ViewBinding implements Unbinder {
  private ComplainDetailByStateFragment target;

  @UiThread
  public ComplainDetailByStateFragment_ViewBinding(ComplainDetailByStateFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvServerEvaluation = Utils.findRequiredViewAsType(source, R.id.serviver_evaluation, "field 'tvServerEvaluation'", TextView.class);
    target.tvHasServerEvaluation = Utils.findRequiredViewAsType(source, R.id.has_serviver_evaluation, "field 'tvHasServerEvaluation'", TextView.class);
    target.flServierEvaluation = Utils.findRequiredViewAsType(source, R.id.fl_serviver_evaluation, "field 'flServierEvaluation'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDetailByStateFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvServerEvaluation = null;
    target.tvHasServerEvaluation = null;
    target.flServierEvaluation = null;
  }
}
