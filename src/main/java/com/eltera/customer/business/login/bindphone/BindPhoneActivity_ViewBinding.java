/*
 * Binds BindPhoneActivity's views and click handling with ButterKnife. The constructors look up
 * each required view by id, cast it and assign it to the activity's fields. Clicks on the
 * send-code and bind views are routed to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling those fields and detaching the listeners, and may succeed only once.
 */
package com.eltera.customer.business.login.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltera.customer.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Kept so unbind can remove the click listener from the send-code view.
     */
    private View view2131820745;
    /**
     * Kept so unbind can remove the click listener from the bind view.
     */
    private View view2131820746;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the window's decor view as the root in which all ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'mTvWeixin'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'mEtVerifyCode'", EditText.class);
        // Looked up as a plain View first, so the same reference both fills the field and receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_sendVerifyCode, "field 'mTvSendVerifyCode' and method 'onViewClicked'");
        target.mTvSendVerifyCode = Utils.castView(view, R.id.tv_sendVerifyCode, "field 'mTvSendVerifyCode'", TextView.class);
        view2131820745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
        target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
        view2131820746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWeixin = null;
        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mTvSendVerifyCode = null;
        target.mTvBind = null;

        view2131820745.setOnClickListener(null);
        view2131820745 = null;
        view2131820746.setOnClickListener(null);
        view2131820746 = null;
    }
}
