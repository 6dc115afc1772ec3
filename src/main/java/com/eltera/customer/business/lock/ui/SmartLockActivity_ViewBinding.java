/*
 * Connects SmartLockActivity's annotated fields to views looked up under a root view, and routes
 * clicks on the two password buttons to onViewClicked; unbind undoes both. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup fails with the
 * quoted field description if the id is missing or the view has the wrong type.
 */
package com.eltera.customer.business.lock.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class SmartLockActivity_ViewBinding implements Unbinder {
  private SmartLockActivity target;

  /**
   * These views are kept so unbind can remove the click listeners from the same instances.
   */
  private View viewChangePwd;
  private View viewTempPwd;

  @UiThread
  public SmartLockActivity_ViewBinding(SmartLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartLockActivity_ViewBinding(final SmartLockActivity target, View source) {
    this.target = target;

    View view;
    target.smartLockAddress = Utils.findRequiredViewAsType(source, R.id.smart_lock_my_lock_address, "field 'smartLockAddress'", TextView.class);
    target.smartLockViewPage = Utils.findRequiredViewAsType(source, R.id.smart_lock_my_lock_view_page, "field 'smartLockViewPage'", ViewPager.class);
    target.smartLockIndicator = Utils.findRequiredViewAsType(source, R.id.smart_lock_my_lock_view_page_indicator, "field 'smartLockIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.smart_lock_my_lock_change_pwd, "field 'smartLockChangePwd' and method 'onViewClicked'");
    target.smartLockChangePwd = Utils.castView(view, R.id.smart_lock_my_lock_change_pwd, "field 'smartLockChangePwd'", LinearLayout.class);
    viewChangePwd = view;
    // The debouncing listener ignores rapid repeat clicks before delegating to onViewClicked,
    // which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_lock_my_lock_temp_pwd, "field 'smartLockTempPwd' and method 'onViewClicked'");
    target.smartLockTempPwd = Utils.castView(view, R.id.smart_lock_my_lock_temp_pwd, "field 'smartLockTempPwd'", LinearLayout.class);
    viewTempPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.smartLockContent = Utils.findRequiredViewAsType(source, R.id.smart_lock_content, "field 'smartLockContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartLockActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartLockAddress = null;
    target.smartLockViewPage = null;
    target.smartLockIndicator = null;
    target.smartLockChangePwd = null;
    target.smartLockTempPwd = null;
    target.smartLockContent = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewTempPwd.setOnClickListener(null);
    viewTempPwd = null;
  }
}
