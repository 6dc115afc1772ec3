/*
 * Finds the title TextView of a tab row by id, stores it in the ViewHolder, and clears it on
 * unbind. The lookup is required, so a layout without that id fails when the binding is built.
 */
package com.eltera.customer.business.complain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class MyCompainTitleAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyCompainTitleAdpter.ViewHolder target;

  @UiThread
  public MyCompainTitleAdpter$ViewHolder_ViewBinding(MyCompainTitleAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompainTitleAdpter.ViewHolder target = this.target;
    // A second unbind throws because target is already null, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
