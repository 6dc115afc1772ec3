/*
 * Binds AdvertisingActivity's three views by id and routes clicks on the ad image and the skip
 * layout to onViewClicked. The constructor looks up each view and fails if one is missing. unbind
 * clears the fields and listeners and may run only once.
 */
package com.eltera.customer.business.splash;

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

public class AdvertisingActivity_ViewBinding implements Unbinder {
    private AdvertisingActivity target;

    private View ivAdView;
    private View countDownView;

    @UiThread
    public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
        // Searches the whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", SimpleDraweeView.class);
        // Kept so unbind can detach the listener after the field on target has been cleared.
        ivAdView = view;
        // A debounced listener drops a click that arrives right after another, so a double tap
        // does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'tvCountDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.click, "field 'countDownLayout' and method 'onViewClicked'");
        target.countDownLayout = Utils.castView(view, R.id.click, "field 'countDownLayout'", LinearLayout.class);
        countDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AdvertisingActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.tvCountDown = null;
        target.countDownLayout = null;

        ivAdView.setOnClickListener(null);
        ivAdView = null;
        countDownView.setOnClickListener(null);
        countDownView = null;
    }
}
