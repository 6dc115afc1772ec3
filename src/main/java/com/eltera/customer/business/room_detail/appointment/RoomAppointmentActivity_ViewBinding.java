/*
 * Binds RoomAppointmentActivity's view fields to the views in its window and routes clicks on the
 * send-code button, the date row and the submit button to onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind nulls every field, detaches the three
 * listeners, and may run only once.
 */
package com.eltera.customer.business.room_detail.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RoomAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the bindings were already cleared.
   */
  private RoomAppointmentActivity target;

  /**
   * This view and the two following are the three clickable views. They are kept so unbind can
   * remove their listeners.
   */
  private View viewDate;

  private View viewSubmit;

  private View viewSendVerifyCode;

  @UiThread
  public RoomAppointmentActivity_ViewBinding(RoomAppointmentActivity target) {
    // Searching from the decor view means the layout must already be set, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomAppointmentActivity_ViewBinding(final RoomAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has a different type, so the layout
    // must contain every one of these ids.
    target.mSdvRoom = Utils.findRequiredViewAsType(source, R.id.sdv_room, "field 'mSdvRoom'", SimpleDraweeView.class);
    target.mIvRentType = Utils.findRequiredViewAsType(source, R.id.iv_rentType, "field 'mIvRentType'", ImageView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_roomName, "field 'mTvRoomName'", TextView.class);
    target.mTvRoomInfo = Utils.findRequiredViewAsType(source, R.id.tv_roomInfo, "field 'mTvRoomInfo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_priceUnit, "field 'mTvPriceUnit'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // Each clickable view is found once, cast to its field type, stored for unbind, and given a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sendVerifyCode, "field 'mTvSendVerifyCode' and method 'onViewClicked'");
    target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_sendVerifyCode, "field 'mTvSendVerifyCode'", TextView.class);
    viewSendVerifyCode = view;
    // DebouncingOnClickListener ignores taps that arrive in rapid succession, so a quick double
    // tap does not start two sends or submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is bound as a plain View, so no cast is needed.
    target.mDividerPhoneAndVerifyCode = Utils.findRequiredView(source, R.id.divider_phone_and_verifyCode, "field 'mDividerPhoneAndVerifyCode'");
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtVerifyCode'", EditText.class);
    target.mRlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'mRlVerifyCode'", RelativeLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'mRlDate' and method 'onViewClicked'");
    target.mRlDate = Utils.castView(view, R.id.rl_date, "field 'mRlDate'", RelativeLayout.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'mEtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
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
    RoomAppointmentActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.mSdvRoom = null;
    target.mIvRentType = null;
    target.mTvRoomName = null;
    target.mTvRoomInfo = null;
    target.mTvPrice = null;
    target.mTvPriceUnit = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvSendVerifyCode = null;
    target.mDividerPhoneAndVerifyCode = null;
    target.mEtVerifyCode = null;
    target.mRlVerifyCode = null;
    target.mTvDate = null;
    target.mRlDate = null;
    target.mEtNote = null;
    target.mTvSubmit = null;

    // Removing the listeners drops their references to the activity along with the field
    // references above.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
