/*
 * Looks up LoginActivity's view fields in the layout by id and routes clicks on the send-code,
 * login, WEIXIN and protocol views to onViewClicked. The constructor does all lookups and keeps
 * each clickable view so unbind can later detach its listener. unbind nulls the activity's fields
 * and may run only once.
 */
package com.eltera.customer.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewSendVerifyCode;
    private View viewLogin;
    private View viewWechatLogin;
    private View viewProtocol;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the lookup root, so every id has to be somewhere in this
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at bind time, quoting the field description, if the id is
        // missing or the view has a different type, so a layout change fails here rather than
        // later as a null field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
        target.mLlTopImage = Utils.findRequiredViewAsType(source, R.id.ll_topImage, "field 'mLlTopImage'", LinearLayout.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtVerifyCode'", EditText.class);
        // Clickable views are found and cast in two steps because the raw view is also kept and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_sendVerifyCode, "field 'mTvSendVerifyCode' and method 'onViewClicked'");
        target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_sendVerifyCode, "field 'mTvSendVerifyCode'", TextView.class);
        viewSendVerifyCode = view;
        // Clicks pass through a debouncing listener before reaching onViewClicked with the clicked
        // view, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_wechatLogin, "field 'mIvWechatLogin' and method 'onViewClicked'");
        target.mIvWechatLogin = Utils.castView(view, R.id.iv_wechatLogin, "field 'mIvWechatLogin'", ImageView.class);
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onViewClicked'");
        target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        viewProtocol = view;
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
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used up, even if a later step fails.
        this.target = null;

        target.mScrollView = null;
        target.mRlTop = null;
        target.mHorizontalScrollView = null;
        target.mLlTopImage = null;
        target.mIvLogo = null;
        target.mRlBottom = null;
        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mTvSendVerifyCode = null;
        target.mTvLogin = null;
        target.mIvWechatLogin = null;
        target.mTvProtocol = null;

        // Removing the listeners drops the reference to the activity that each anonymous listener
        // holds through the captured target.
        viewSendVerifyCode.setOnClickListener(null);
        viewSendVerifyCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
    }
}
