/*
 * Connects AboutActivity to its layout: it looks up the version text into mTvVersion and routes
 * clicks on the update row to onViewClicked. unbind reverses both and may run once per binding.
 */
package com.eltera.customer.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewCheckUpdate;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    viewCheckUpdate = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    // Removing the listener stops the row from calling back into a destroyed activity.
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
  }
}
