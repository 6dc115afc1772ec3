/*
 * Runs the login screen: phone number plus SMS code, or WEIXIN authorization through UMShareAPI.
 * init sizes and pans the top banner, and focus in either input slides the banner away, while a
 * shared text watcher keeps the login button enabled only while both inputs hold text. Clicks go
 * through onViewClicked to methods that validate input and call LoginPresenter, which answers
 * through the LoginView callbacks further down. Success sets RESULT_OK, opens login_url when
 * present and finishes; a back press and a login failure post a LoginEvent on EventBus, and a
 * BindPhoneEvent also closes the screen.
 */
package com.eltera.customer.business.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.R;
import com.eltera.customer.api.body.WechatLoginBody;
import com.eltera.customer.business.common.session.SessionManager;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.event.BindPhoneEvent;
import com.eltera.customer.event.LoginEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.ShareUtils;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.PhoneUtils;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StatusBarUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.network.HttpError;
import com.eltera.lib.common.widget.dialog.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
@Route(path = "/customer/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Length in milliseconds of the single pan that moves the banner image until its right edge
     * meets the screen's right edge.
     */
    private static final int HORIZONTAL_SCROLLVIEW_ANIMATION_DURATION = 5000;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;

    @BindView(R.id.ll_topImage)
    LinearLayout mLlTopImage;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_verifyCode)
    EditText mEtVerifyCode;

    @BindView(R.id.tv_sendVerifyCode)
    TextView mTvSendVerifyCode;

    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @BindView(R.id.iv_wechatLogin)
    ImageView mIvWechatLogin;

    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * Banner height in pixels, set in init; hideTopImage slides both panels by this amount, so it
     * has to be set before the focus listeners are attached.
     */
    private int mTopImgScaledHeight;

    /**
     * Banner image width in pixels after init, never below the screen width, so the image always
     * fills the row.
     */
    private int mTopImgScaledWidth;

    /**
     * Current resend countdown; null before the first send and after onDestroy, and replaced by a
     * new timer on every send.
     */
    private VerifyCodeTimer mVerifyCodeTimer;

    /**
     * 登录后跳转的url
     */
    @Autowired(name = "login_url")
    String login_url;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The status bar alpha starts at 0 here and is raised to 77 once the banner is hidden; the
        // toolbar gets a top margin equal to the status bar height so it starts below the bar.
        StatusBarUtils.setStatusBarAlpha(this, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mToolbar.getLayoutParams();
        params.setMargins(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        mToolbar.setLayoutParams(params);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        // Field initializers run when the object is constructed, so the listener fields declared
        // further down are already set by the time init runs.
        mToolbar.setNavigationOnClickListener(mNavigationOnClickListener);

        // 设置顶部高度和缩放后的宽度
        mTopImgScaledHeight = ScreenUtils.getScreenWidth() * 4 / 5;
        // Height is four fifths of the screen width and the width keeps the 1421:800 ratio, using
        // integer division: a 1080 px screen gives height 864 and width 864*1421/800 = 1534, wider
        // than the screen, so the clamp below is skipped.
        mTopImgScaledWidth = mTopImgScaledHeight * 1421 / 800;
        if (mTopImgScaledWidth < ScreenUtils.getScreenWidth()) {
            mTopImgScaledWidth = ScreenUtils.getScreenWidth();
        }
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) mRlTop.getLayoutParams();
        topParams.height = mTopImgScaledHeight;
        mRlTop.setLayoutParams(topParams);

        // 显示顶部背景图
        final ImageView iv = new ImageView(this);
        // The image gets an explicit scaled size, which makes the row inside the horizontal scroll
        // view as wide as the image.
        iv.setBackgroundResource(R.drawable.ic_login_img);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(mTopImgScaledWidth, mTopImgScaledHeight);
        iv.setLayoutParams(params1);
        mLlTopImage.addView(iv);

        // 设置logo的margin
        int top = ScreenUtils.getScreenWidth() * 175 / 750;
        // The logo's top margin scales with the screen width at 175/750; a 1080 px screen gives
        // 252 px.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mIvLogo.getLayoutParams();
        params2.setMargins(0, top, 0, 0);
        mIvLogo.setLayoutParams(params2);

        // 禁止mHorizontalScrollView的滚动
        mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            // Consuming every touch keeps the user from scrolling the banner; only the animator
            // below moves the image.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 移动背景图
        if (mTopImgScaledWidth > ScreenUtils.getScreenWidth()) {
            // Shifts the image left by its overflow once; for a 1080 px screen and a 1534 px image
            // it ends at translationX -454 after 5 seconds. When the image is no wider than the
            // screen, nothing moves.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "translationX", ScreenUtils.getScreenWidth() - mTopImgScaledWidth).setDuration(HORIZONTAL_SCROLLVIEW_ANIMATION_DURATION);
            objectAnimator.start();
        }

        // 输入框的焦点监听
        mEtPhone.setOnFocusChangeListener(mOnFocusChangeListener);
        // Both inputs share one focus listener; gaining or losing focus in either calls
        // hideTopImage, which does nothing once the banner is invisible.
        mEtVerifyCode.setOnFocusChangeListener(mOnFocusChangeListener);

        // 输入框的文字变化监听
        mEtPhone.addTextChangedListener(mWatcher);
        // Both inputs share one watcher, so editing either one rechecks whether the login button
        // is enabled.
        mEtVerifyCode.addTextChangedListener(mWatcher);
    }

    @OnClick({R.id.tv_sendVerifyCode, R.id.tv_login, R.id.iv_wechatLogin, R.id.tv_protocol})
    public void onViewClicked(View view) {
        // Each case matches one id in @OnClick; the protocol case opens the privacy page in a
        // titled web view and records "login_protocol" through dealEventUM.
        switch (view.getId()) {
            case R.id.tv_sendVerifyCode:
                sendVerifyCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.iv_wechatLogin:
                wechatLogin();
                break;
            case R.id.tv_protocol:
                CustomerRouter.openWebWithTitle(this, "https://www.apartments.example/zhuanti/user-privacy", getString(R.string.login_protocol_title));
                dealEventUM("login_protocol");
                break;
        }
    }

    @Override
    protected void initPresenter() {
        // Attaches this view so the presenter's results arrive in the callbacks below.
        mPresenter.attachView(this);
    }

    @Override
    public void doBusiness() {

    }

    /*************************************** EditText的焦点监听 ***************************************/

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // 隐藏顶部图
            hideTopImage();
        }
    };


    /*************************************** EditText的文字变化监听 ***************************************/

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // afterTextChanged is used because at that point the Editable already holds the new text.
        @Override
        public void afterTextChanged(Editable editable) {
            onVerifyCodeOrPhoneTextChanged();
        }
    };

    private void onVerifyCodeOrPhoneTextChanged() {
        String phone = mEtPhone.getText().toString().trim();
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        // Only blankness is checked here, and trim makes whitespace-only input count as empty; the
        // phone format check happens in login.
        mTvLogin.setEnabled(!StringUtils.isBlank(phone) && !StringUtils.isBlank(verifyCode));
    }


    /*************************************** 顶部导航栏的点击监听 ***************************************/

    private View.OnClickListener mNavigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The close icon acts like back, so it also posts the cancel LoginEvent from
            // onBackPressed.
            onBackPressed();
        }
    };

    /*************************************** 顶部图的动画显示 ***************************************/

    /**
     * 隐藏顶部图片
     */
    private void hideTopImage() {
        // Runs only while the banner is visible, and the end callback makes it INVISIBLE, so later
        // focus changes leave the layout alone. The banner fades out while moving up its full
        // height over 400 ms.
        if (mRlTop.getVisibility() == View.VISIBLE) {
            // mRlTop的动画
            PropertyValuesHolder fadeOut = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
            PropertyValuesHolder slideUp = PropertyValuesHolder.ofFloat("translationY", 0, -mTopImgScaledHeight);
            ObjectAnimator topAnimator = ObjectAnimator.ofPropertyValuesHolder(mRlTop, fadeOut, slideUp);
            topAnimator.setDuration(400).start();
            topAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once the banner is gone, the status bar alpha goes to 77 and the close icon
                    // switches from white to gray.
                    StatusBarUtils.setStatusBarAlpha(LoginActivity.this, 77);
                    mToolbar.setNavigationIcon(R.drawable.ic_close_gray);
                    mRlTop.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // mRlBottom的动画
            ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(mRlBottom, "translationY", 0, -(mTopImgScaledHeight - StatusBarUtils.getStatusBarHeight() - StatusBarUtils.getActionBarHeight(this)));
            // The lower panel rises by the banner height minus the status bar and action bar
            // heights, so its top ends under the toolbar; with 864, 72 and 168 it moves up 624 px.
            bottomAnimator.setDuration(400).start();
        }
    }

    /*************************************** 计时器，用于验证码的发送倒计时 ***************************************/

    private class VerifyCodeTimer extends CountDownTimer {
        /**
         * Drives the resend button label; a new one is created for each send in sendVerifyCode,
         * and it is cancelled on failure and in onDestroy.
         */
        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 45300 ms left formats as 45.
            mTvSendVerifyCode.setText(String.format(getString(R.string.login_verify_code_sending), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button that sendVerifyCode disabled;
            // onSendVerifyCodeFailure also calls this directly.
            mTvSendVerifyCode.setText(getString(R.string.login_send_verify_code));
            mTvSendVerifyCode.setEnabled(true);
        }
    }


    /*************************************** 点击逻辑 ***************************************/

    private void sendVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();

        // An invalid number only gets a toast: no request is sent and the button stays enabled.
        if (PhoneUtils.isPhoneNumber(phone)) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showNoNetwork();
            } else {
                mPresenter.sendVerifyCode(phone);
                // The button stays disabled until the timer's onFinish, so resends are limited to
                // one per 60 seconds unless a failure callback resets it sooner.
                mTvSendVerifyCode.setEnabled(false);

                // 之前的验证码计时器
                if (mVerifyCodeTimer != null) {
                    // Cancelling the old timer keeps two countdowns from writing to the same
                    // label.
                    mVerifyCodeTimer.cancel();
                    mVerifyCodeTimer = null;
                }
                // 创建新的验证码计时器
                mVerifyCodeTimer = new VerifyCodeTimer(60000, 1000);
                // 60 seconds in total, with one tick per second.
                mVerifyCodeTimer.start();
            }
        } else {
            ToastUtils.show(getString(R.string.login_phone_illegal), Gravity.CENTER);
        }
    }

    /**
     * Checks run in order: phone format, blank code, then network. Only when all three pass does
     * it show the loading dialog and call the presenter; onLoginSuccess or onLoginFailure hides
     * the dialog again.
     */
    private void login() {
        String phone = mEtPhone.getText().toString().trim();
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.show(getString(R.string.login_phone_illegal), Gravity.CENTER);
            return;
        }

        String verifyCode = mEtVerifyCode.getText().toString().trim();
        if (StringUtils.isBlank(verifyCode)) {
            ToastUtils.show(getString(R.string.login_verify_code_empty), Gravity.CENTER);
        } else if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showNoNetwork();
        } else {
            LoadingDialog.showLoadingMessage(this, getString(R.string.login_ing));
            mPresenter.login(phone, verifyCode);
        }
    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        // Asks UMShareAPI for the WEIXIN user profile. The listener shows the loading dialog on
        // start; on the error, cancel and null-profile paths it hides the dialog itself, and on
        // the non-null profile path it leaves that to toBindPhone, onLoginSuccess or
        // onLoginFailure.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LoadingDialog.showLoading(LoginActivity.this);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A null profile ends the attempt quietly, with no message.
                if (map == null) {
                    LoadingDialog.hideLoading();
                } else {
                    // 性别转换：男为"1"，女为"2"，其他为"0"
                    String gender = map.get("gender");
                    // Matching uses contains against the localized strings, and the man string is
                    // checked first; a value that matches neither becomes "0".
                    gender = gender.contains(getString(R.string.man)) ? "1" : gender.contains(getString(R.string.woman)) ? "2" : "0";
                    // The arguments follow LoginPresenter.wechatLogin's order: unionid, openid,
                    // name as screen_name, gender code, avatar URL, province, city.
                    mPresenter.wechatLogin(
                            map.get("unionid"),
                            map.get("openid"),
                            map.get("name"),
                            gender,
                            map.get("profile_image_url"),
                            map.get("province"),
                            map.get("city")
                    );
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LoadingDialog.hideLoading();
                // The generic failure toast appears only when ShareUtils.handleAuthError returns
                // false.
                if (!ShareUtils.handleAuthError(LoginActivity.this, share_media)) {
                    ToastUtils.show(getString(R.string.login_wechat_fail));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LoadingDialog.hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI, so it can complete the platform
        // authorization begun in wechatLogin.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*************************************** 网络数据的返回 ***************************************/

    @Override
    public void onSendVerifyCodeSuccess() {
        // Focus moves to the code field so the SMS code can be typed right away.
        ToastUtils.show(getString(R.string.login_send_verify_code_success), Gravity.CENTER);
        mEtVerifyCode.requestFocus();
    }

    @Override
    public void onSendVerifyCodeFailure() {
        ToastUtils.show(getString(R.string.login_send_verify_code_fail), Gravity.CENTER);
        // onFinish restores the button at once, and cancel stops later ticks that would overwrite
        // the label.
        mVerifyCodeTimer.onFinish();
        mVerifyCodeTimer.cancel();
    }

    @Override
    public void onLoginSuccess() {
        LoadingDialog.hideLoading();
        SessionManager.onLogin();
        // RESULT_OK goes to whichever activity started this one for a result; when login_url was
        // injected, it is opened before the screen finishes.
        setResult(RESULT_OK);
        if (login_url != null) {
            CustomerRouter.openUrl(this, login_url, "");
        }
        finish();
    }

    @Override
    public void onLoginFailure(HttpError error) {
        LoadingDialog.hideLoading();
        // The server's description is shown as it is, and a "logout" LoginEvent is posted; the
        // screen stays open for another try.
        ToastUtils.show(error.description, Gravity.CENTER);
        EventBus.getDefault().post(new LoginEvent("logout"));
    }

    @Override
    public void toBindPhone(@NonNull WechatLoginBody wechatLoginBody) {
        LoadingDialog.hideLoading();
        // Passes on the fields gathered so far; when a BindPhoneEvent arrives later, onEvent
        // closes this screen.
        NavigationHelper.openBindPhone(this, wechatLoginBody);
    }

    @Override
    public void onBackPressed() {
        // super runs first, then a "cancel" LoginEvent is posted; this also happens when the close
        // icon was used.
        super.onBackPressed();
        // 通知登录已取消
        EventBus.getDefault().post(new LoginEvent("cancel"));
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one after login success and after a BindPhoneEvent, uses the
        // no_move/push_down_out transition.
        overridePendingTransition(R.anim.no_move, R.anim.push_down_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch this activity's views, then
        // releases UMShareAPI for this activity.
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
            mVerifyCodeTimer = null;
        }
        UMShareAPI.get(this).release();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BindPhoneEvent event) {
        finish();
    }


}
