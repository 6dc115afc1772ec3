/*
 * Binds UserInfoSettingActvity's annotated views and click handler. The constructor looks up each
 * required view under a root view and assigns the activity's six view fields. It also gives the
 * five row containers a debouncing listener that forwards to onClickViews. unbind reverses all of
 * this once, nulling the fields and detaching the listeners.
 */
package com.eltera.customer.business.account.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserInfoSettingActvity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings that have already been released.
   */
  private UserInfoSettingActvity target;

  /**
   * Kept so unbind can detach the listener from each of the five containers.
   */
  private View viewHeadIconContainer;

  private View viewLoveNameContainer;

  private View viewSexContainer;

  private View viewXzContainer;

  private View viewPhoneContainer;

  @UiThread
  public UserInfoSettingActvity_ViewBinding(UserInfoSettingActvity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSettingActvity_ViewBinding(final UserInfoSettingActvity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // a row fails at bind time.
    target.userinfoSettingHeadIcon = Utils.findRequiredViewAsType(source, R.id.userinfo_setting_head_icon, "field 'userinfoSettingHeadIcon'", SimpleDraweeView.class);
    target.userinfoSettingLoveNameValue = Utils.findRequiredViewAsType(source, R.id.userinfo_setting_love_name_value, "field 'userinfoSettingLoveNameValue'", TextView.class);
    target.userinfoSettingSexValue = Utils.findRequiredViewAsType(source, R.id.userinfo_setting_sex_value, "field 'userinfoSettingSexValue'", TextView.class);
    target.userinfoSettingXzValue = Utils.findRequiredViewAsType(source, R.id.userinfo_setting_xz_value, "field 'userinfoSettingXzValue'", TextView.class);
    target.userinfoSettingPhoneValue = Utils.findRequiredViewAsType(source, R.id.userinfo_setting_phone_value, "field 'userinfoSettingPhoneValue'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userinfo_setting_head_icon_container, "method 'onClickViews'");
    viewHeadIconContainer = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on the previous
    // one, so a double tap reaches onClickViews once; all five rows share that method, which tells
    // them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_setting_love_name_container, "method 'onClickViews'");
    viewLoveNameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_setting_sex_container, "method 'onClickViews'");
    viewSexContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_setting_xz_container, "method 'onClickViews'");
    viewXzContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_setting_phone_container, "method 'onClickViews'");
    viewPhoneContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoSettingActvity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoSettingHeadIcon = null;
    target.userinfoSettingLoveNameValue = null;
    target.userinfoSettingSexValue = null;
    target.userinfoSettingXzValue = null;
    target.userinfoSettingPhoneValue = null;
    target.llContainer = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewHeadIconContainer.setOnClickListener(null);
    viewHeadIconContainer = null;
    viewLoveNameContainer.setOnClickListener(null);
    viewLoveNameContainer = null;
    viewSexContainer.setOnClickListener(null);
    viewSexContainer = null;
    viewXzContainer.setOnClickListener(null);
    viewXzContainer = null;
    viewPhoneContainer.setOnClickListener(null);
    viewPhoneContainer = null;
  }
}
