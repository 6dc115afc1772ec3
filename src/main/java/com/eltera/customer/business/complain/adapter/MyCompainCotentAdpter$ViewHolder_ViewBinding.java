/*
 * Finds the checkbox, title and advice views of a content row by id, stores them in the matching
 * ViewHolder fields, and clears those fields on unbind. Each lookup is required, so a layout
 * lacking one of these ids fails when the binding is built.
 */
package com.eltera.customer.business.complain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class MyCompainCotentAdpter$ViewHolder_ViewBinding implements Unbinder {
  private MyCompainCotentAdpter.ViewHolder target;

  @UiThread
  public MyCompainCotentAdpter$ViewHolder_ViewBinding(MyCompainCotentAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'mCheckBox'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.text_content_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompainCotentAdpter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields marks this binding as used even though the view fields are
    // cleared afterwards.
    this.target = null;

    target.mCheckBox = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
