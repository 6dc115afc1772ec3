/*
 * Connects TenantFragment's annotated fields and click method to its layout using Butter Knife.
 * The constructor looks up each required view, casts it to the field's type, and wires three click
 * views to onViewClicked. It also fills the seven label strings from the layout's resources.
 * unbind reverses this: it clears the fields and removes the click listeners. A second call to
 * unbind throws.
 */
package com.eltera.customer.business.me.tenant;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

public class TenantFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what makes a second unbind call fail.
   */
  private TenantFragment target;

  /**
   * References to the clickable views are kept here so unbind can remove their listeners.
   */
  private View viewSwitchLandlord;

  private View viewSetting;

  private View viewMessage;

  @UiThread
  public TenantFragment_ViewBinding(final TenantFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mLlTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_titleBar, "field 'mLlTitleBar'", LinearLayout.class);
    // The lookup fails if the view is missing. The message names both the field and the method so
    // a missing id is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_switchLandlord, "field 'mTvSwitchLandlord' and method 'onViewClicked'");
    target.mTvSwitchLandlord = Utils.castView(view, R.id.tv_switchLandlord, "field 'mTvSwitchLandlord'", TextView.class);
    viewSwitchLandlord = view;
    // Butter Knife's debouncing listener drops clicks that follow too closely after one already
    // being handled, before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBadge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIvBadge'", ImageView.class);
    // The labels come from the source view's context, so they follow that context's locale and
    // configuration.
    Resources res = source.getContext().getResources();
    target.strContract = res.getString(R.string.me_tenant_contract);
    target.strLock = res.getString(R.string.me_tenant_lock);
    target.strRepair = res.getString(R.string.me_tenant_repair);
    target.strCleaning = res.getString(R.string.me_tenant_cleaning);
    target.strBill = res.getString(R.string.me_tenant_bill);
    target.strGuide = res.getString(R.string.me_tenant_guide);
    target.strWallet = res.getString(R.string.me_tenant_wallet);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantFragment target = this.target;
    // Guards against double unbinding by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the string fields keep their values.
    target.mRecyclerView = null;
    target.mLlTitleBar = null;
    target.mTvSwitchLandlord = null;
    target.mIvSetting = null;
    target.mIvMessage = null;
    target.mIvBadge = null;

    // Removes the listeners so the views no longer hold a reference to the fragment through them.
    viewSwitchLandlord.setOnClickListener(null);
    viewSwitchLandlord = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
