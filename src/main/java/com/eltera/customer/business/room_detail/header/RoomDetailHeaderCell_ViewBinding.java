/*
 * Connects RoomDetailHeaderCell's annotated fields to views in its layout and routes clicks on the
 * 3D icon, call entry and payment link to onViewClicked. The constructor looks up every view and
 * fails if one is missing or of the wrong type. unbind nulls those fields and detaches the three
 * click listeners, after which the binding cannot be used again.
 */
package com.eltera.customer.business.room_detail.header;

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
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RoomDetailHeaderCell_ViewBinding implements Unbinder {
  /**
   * Cell being bound; set to null by unbind, which marks the binding as used up.
   */
  private RoomDetailHeaderCell target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the fields
   * are cleared.
   */
  private View panoramaView;
  private View callView;
  private View paymentView;

  @UiThread
  public RoomDetailHeaderCell_ViewBinding(RoomDetailHeaderCell target) {
    // The cell is itself a view, so it serves as both the target and the root in which views are
    // searched.
    this(target, target);
  }

  @UiThread
  public RoomDetailHeaderCell_ViewBinding(final RoomDetailHeaderCell target, View source) {
    this.target = target;

    View view;
    // The banner must be a RoomDetailBanner, since the cell calls its banner methods directly.
    target.mSibBanner = Utils.findRequiredViewAsType(source, R.id.sib_banner, "field 'mSibBanner'", RoomDetailBanner.class);
    // findRequiredView followed by castView resolves the view once and uses it both for the field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_3d, "field 'mIv3d' and method 'onViewClicked'");
    target.mIv3d = Utils.castView(view, R.id.iv_3d, "field 'mIv3d'", ImageView.class);
    panoramaView = view;
    // A debouncing listener ignores a click that comes right after another, so a fast double tap
    // reaches onViewClicked once. All three clickable views forward to the same method, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCurrentBannerPage = Utils.findRequiredViewAsType(source, R.id.tv_current_banner_page, "field 'mTvCurrentBannerPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'mTvCall' and method 'onViewClicked'");
    target.mTvCall = Utils.castView(view, R.id.tv_call, "field 'mTvCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFloorArea = Utils.findRequiredViewAsType(source, R.id.tv_floor_area, "field 'mTvFloorArea'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_priceUnit, "field 'mTvPriceUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment' and method 'onViewClicked'");
    target.mTvPayment = Utils.castView(view, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayoutTags = Utils.findRequiredViewAsType(source, R.id.flowLayout_tags, "field 'mFlowLayoutTags'", TagFlowLayout.class);
    target.mListDiscount = Utils.findRequiredViewAsType(source, R.id.linearList_discount, "field 'mListDiscount'", LinearListLayout.class);
    target.mLlPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'mLlPromotion'", LinearLayout.class);
    target.mTvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'mTvPromotionTitle'", TextView.class);
    target.mTvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'mTvPromotionPrice'", TextView.class);
    target.mTvPromotionPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_promotion_priceUnit, "field 'mTvPromotionPriceUnit'", TextView.class);
    target.mTvPromotionPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_promotion_priceOrigin, "field 'mTvPromotionPriceOrigin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailHeaderCell target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the cell must not touch them after unbind.
    target.mSibBanner = null;
    target.mIv3d = null;
    target.mTvDistance = null;
    target.mTvCurrentBannerPage = null;
    target.mTvCall = null;
    target.mTvName = null;
    target.mTvFloorArea = null;
    target.mLlPrice = null;
    target.mLlNormal = null;
    target.mTvPrice = null;
    target.mTvPriceUnit = null;
    target.mTvPayment = null;
    target.mFlowLayoutTags = null;
    target.mListDiscount = null;
    target.mLlPromotion = null;
    target.mTvPromotionTitle = null;
    target.mTvPromotionPrice = null;
    target.mTvPromotionPriceUnit = null;
    target.mTvPromotionPriceOrigin = null;

    // Listeners are removed through the kept references rather than the target's fields, because
    // those fields are already null at this point.
    panoramaView.setOnClickListener(null);
    panoramaView = null;
    callView.setOnClickListener(null);
    callView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
  }
}
