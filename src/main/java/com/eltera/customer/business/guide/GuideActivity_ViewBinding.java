/*
 * Connects GuideActivity to its banner view. The constructor looks up guideBanner in the window's
 * decor view, or in a given root, and stores it on the activity; unbind clears it again.
 */
package com.eltera.customer.business.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mGuideBanner = Utils.findRequiredViewAsType(source, R.id.guideBanner, "field 'mGuideBanner'", GuideBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideBanner = null;
  }
}
