/*
 * Binds the activity's recyclerview field in the Butter Knife binder pattern. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType fails if the id is
 * missing. unbind nulls the field and may be called once; a second call throws
 * IllegalStateException.
 */
package com.eltera.customer.business.cleaning.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class CleaningListActivity_ViewBinding implements Unbinder {
  private CleaningListActivity target;

  @UiThread
  public CleaningListActivity_ViewBinding(CleaningListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleaningListActivity_ViewBinding(CleaningListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleaningListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
