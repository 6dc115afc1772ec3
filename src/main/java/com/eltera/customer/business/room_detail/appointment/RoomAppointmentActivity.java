/*
 * Screen for booking a viewing of a room handed over by routing. It shows a room summary, collects
 * name, phone, verification code, date and note, and passes them to AppointmentPresenter.
 * doBusiness fills the room card and prefills name and phone from stored user data. With a stored
 * mobile, the phone field is locked and the verification-code row is hidden, which
 * submitAppointment then reads as "no code needed". Sending a code starts a 60-second resend
 * countdown on the button. Presenter callbacks close the loading dialog and show a toast; on
 * success the screen finishes.
 */
package com.eltera.customer.business.room_detail.appointment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.eltera.customer.R;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.common.session.SessionManager;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.PhoneUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.eltera.lib.common.widget.picker.TimePickerHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;

/**
 * 房源预约
 */
@Route(path = "/customer/appointment")
public class RoomAppointmentActivity extends BaseActivity<AppointmentPresenter> implements AppointmentContract.AppointmentView {

    @BindView(R.id.sdv_room)
    SimpleDraweeView mSdvRoom;
    @BindView(R.id.iv_rentType)
    ImageView mIvRentType;
    @BindView(R.id.tv_roomName)
    TextView mTvRoomName;
    @BindView(R.id.tv_roomInfo)
    TextView mTvRoomInfo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_priceUnit)
    TextView mTvPriceUnit;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_sendVerifyCode)
    TextView mTvSendVerifyCode;
    @BindView(R.id.divider_phone_and_verifyCode)
    View mDividerPhoneAndVerifyCode;
    @BindView(R.id.et_verifyCode)
    EditText mEtVerifyCode;
    @BindView(R.id.rl_verify_code)
    RelativeLayout mRlVerifyCode;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rl_date)
    RelativeLayout mRlDate;
    @BindView(R.id.et_note)
    EditText mEtNote;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * This is set by the generated injector from the "roomBean" intent extra and may stay null if
     * no serialization service exists.
     */
    @Autowired(name = "roomBean")
    RoomBean roomBean;

    /**
     * At most one live countdown; each new send cancels the previous timer before creating
     * another.
     */
    private VerifyCodeTimer verifyCodeTimer;

    /**
     * This is left empty because the only extra, roomBean, arrives through ARouter injection
     * instead.
     */
    @Override
    public void getIntentExtras(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_room_appointment;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.room_appointment));
    }

    /**
     * The generated view binding calls this for the three ids, through debouncing click listeners.
     */
    @OnClick({R.id.tv_submit, R.id.tv_sendVerifyCode, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitAppointment();
                break;
            case R.id.tv_sendVerifyCode:
                sendVerifyCode();
                break;
            case R.id.rl_date:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_room_appointment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_customer_service:
                NavigationHelper.openTenantService(this);
                break;
            default:
                break;
        }
        // The customer-service item still falls through to super, so the returned value is
        // whatever the base activity decides.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initPresenter() {
        // Attaching makes the presenter's getView() return this activity, which its callbacks need
        // before they can notify anything.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {
        // With no roomBean the whole card stays empty and no name or phone is prefilled either.
        if (roomBean != null) {
            ImageLoader.load(ImageOptions.fromUrl(roomBean.list_pic).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_home_rent_room),
                    mSdvRoom);
            mIvRentType.setImageResource(roomBean.isRentEntire() ? R.drawable.ic_rent_entire : R.drawable.ic_rent_shared);
            mTvRoomName.setText(roomBean.name);
            // The format string receives four values in order: bedroom count, parlor count, area,
            // floor number.
            mTvRoomInfo.setText(String.format(getString(R.string.room_appointment_room_info),
                    String.valueOf(roomBean.bedroom_num), String.valueOf(roomBean.parlor), roomBean.area, String.valueOf(roomBean.floor_num)));
            mTvPrice.setText(roomBean.price);
            mTvPriceUnit.setText(roomBean.price_unit);
            // The human name wins over the nickname. If both are blank, the field is left for the
            // user to type.
            if (!StringUtils.isBlank(UserPrefs.getHumanName())) {
                mEtName.setText(UserPrefs.getHumanName());
            } else if (!StringUtils.isBlank(UserPrefs.getNickname())) {
                mEtName.setText(UserPrefs.getNickname());
            }
            // A stored mobile is treated as already verified: the number cannot be edited and the
            // code row, its divider and the send button are hidden.
            if (!StringUtils.isBlank(UserPrefs.getMobile())) {
                mEtPhone.setText(UserPrefs.getMobile());
                mEtPhone.setEnabled(false);
                mTvSendVerifyCode.setVisibility(View.GONE);
                mDividerPhoneAndVerifyCode.setVisibility(View.GONE);
                mRlVerifyCode.setVisibility(View.GONE);
            }
        }
    }

    private void sendVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();
        // An invalid number only shows a toast; no request is sent and any running countdown is
        // left alone.
        if (PhoneUtils.isValidPhone(phone)) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showNoNetworkToast();
            } else {
                // The button is disabled right after dispatch, so the same number cannot be sent
                // again until the countdown ends or the request fails.
                mPresenter.sendVerifyCode(phone);
                // start the resend countdown
                mTvSendVerifyCode.setEnabled(false);
                // An older timer is cancelled first so two countdowns never write to the same
                // button.
                if (verifyCodeTimer != null) {
                    verifyCodeTimer.cancel();
                    verifyCodeTimer = null;
                }
                // 60000 ms in total, ticking every 1000 ms.
                verifyCodeTimer = new VerifyCodeTimer(60000, 1000);
                verifyCodeTimer.start();
            }
        } else {
            ToastUtils.showToast(getString(R.string.login_phone_illegal), Gravity.CENTER);
        }
    }

    @Override
    public void onVerifyCodeSent() {
        ToastUtils.showToast(getString(R.string.send_verify_code_success), Gravity.CENTER);
        // Focus moves to the code field so the user can type the received code straight away.
        mEtVerifyCode.requestFocus();
    }

    @Override
    public void onVerifyCodeFailed(HttpError e) {
        ToastUtils.showToast(e.description, Gravity.CENTER);
        // Calling onFinish directly restores the button's text and enables it at once; cancel then
        // stops any further ticks. The timer exists here because sendVerifyCode creates it right
        // after dispatching the request.
        verifyCodeTimer.onFinish();
        verifyCodeTimer.cancel();
    }

    private class VerifyCodeTimer extends CountDownTimer {

        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is shown in whole seconds by integer division, e.g. 45800 ms
            // gives 45.
            mTvSendVerifyCode.setText(String.format(getString(R.string.verify_code_sending),
                    millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            mTvSendVerifyCode.setText(getString(R.string.send_verify_code));
            mTvSendVerifyCode.setEnabled(true);
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // The picker writes the chosen day straight into mTvDate, starting from today, with year,
        // month and day only.
        new TimePickerHelper.TimePickerBuilder(this)
                .bindTextView(mTvDate)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    private void submitAppointment() {
        String name = mEtName.getText().toString().trim();
        // The name is required only for a logged-out user.
        if (!UserPrefs.isLoggedIn() && StringUtils.isBlank(name)) {
            ToastUtils.showToast(getString(R.string.room_appointment_name_empty), Gravity.CENTER);
            return;
        }

        String phone = mEtPhone.getText().toString().trim();
        // The phone is checked again even when it came locked from stored data.
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showToast(getString(R.string.phone_illegal), Gravity.CENTER);
            return;
        }

        String verifyCode = "";
        // When the code row is hidden, verifyCode stays an empty string and is sent that way.
        if (mRlVerifyCode.getVisibility() == View.VISIBLE) {
            verifyCode = mEtVerifyCode.getText().toString().trim();
            if (StringUtils.isBlank(verifyCode)) {
                ToastUtils.showToast(getString(R.string.verify_code_empty), Gravity.CENTER);
                return;
            }
        }

        // The date and note are not validated and may be empty.
        String date = mTvDate.getText().toString().trim();
        String note = mEtNote.getText().toString().trim();
        // A missing roomBean ends the submit silently, after validation has passed, with no dialog
        // or message.
        if (roomBean == null) {
            return;
        }

        // The loading dialog opened here is closed in both onAppointmentSuccess and
        // onAppointmentFailed.
        LoadingDialog.showLoading(this);
        mPresenter.submitAppointment(roomBean.id, name, phone, verifyCode, date, note);

        // Both events are logged as soon as the request is dispatched, whatever its outcome.
        dealEventUM("room_appointment_submit");
        ApiRequester.logEvent("room_appointment_submit");
    }

    @Override
    public void onAppointmentSuccess() {
        LoadingDialog.hideLoading();
        ToastUtils.showToast(getString(R.string.room_appointment_submit_success), Gravity.CENTER);
        // SessionManager.onLogin runs on every success, including for users who were already
        // logged in.
        SessionManager.onLogin();
        finish();
    }

    @Override
    public void onAppointmentFailed(HttpError e) {
        LoadingDialog.hideLoading();
        // The server's error description is shown with the default toast position, unlike the
        // centered toasts elsewhere.
        ToastUtils.showToast(e.description);
        // A user who was logged in before the booking stays logged in.
        if (UserPrefs.isNotLoggedIn()) {
            SessionManager.onLogout();
        }
    }
}
