/*
 * Shows the app version and a check-for-updates row, and hides a channel readout behind rapid taps
 * on the version text. doBusiness fills the version text and installs a tap counter that shares
 * three fields (isCounting, clickCount, lastClickTime) across clicks. The update row is wired by
 * the binding class to onViewClicked, which hands the check to Bugly's Beta API and records an
 * analytics event.
 */
package com.eltera.customer.business.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltera.customer.DKApplication;
import com.eltera.customer.R;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.ToastUtils;
import com.tencent.bugly.beta.Beta;

@Route(path = "/customer/about")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    //是否正在计数
    private boolean isCounting = false;

    /**
     * Taps counted in the current one-second window; reset to 0 when a tap lands 1000 ms or more
     * after the window began.
     */
    private int clickCount = 0;

    /**
     * Start of the current tap window in epoch milliseconds, set by the first tap after a reset.
     */
    private long lastClickTime;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void init(@Nullable Bundle bundle) {
        //标题
        setPageTitle(getString(R.string.about));
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void doBusiness() {
        //设置版本
        mTvVersion.setText(String.format(getString(R.string.about_version), AppContext.getVersionName()));
        //点击版本 一秒之后清零 显示渠道号
        mTvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: taps at 0, 200, 400 and 600 ms give counts 1 to 4, and the fourth shows
                // the channel toast; a tap at 1100 ms raises the count to 5, then the elapsed-time
                // check sees 1100 and resets, so the next tap opens a new window.
                if (clickCount == 0) {
                    isCounting = true;
                    lastClickTime = System.currentTimeMillis();
                }

                if (isCounting) {
                    clickCount++;
                }

                if ((System.currentTimeMillis() - lastClickTime) < 1000) {
                    if (clickCount > 3) {
                        ToastUtils.show(DKApplication.getInstance().getChannel() + "是否是线上:true");
                    }
                } else {
                    clickCount = 0;
                    isCounting = false;
                }
            }
        });
    }

    @OnClick({R.id.rl_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //检测更新
            case R.id.rl_check_update:
                // The toast text is set before checkUpgrade so the check reports "already latest"
                // with this app's string.
                Beta.strToastYourAreTheLatestVersion = getString(R.string.about_latest_version);
                // The first argument marks this as a user-started check in Bugly's
                // checkUpgrade(isManual, isSilence); the second keeps it non-silent.
                Beta.checkUpgrade(true, false);
                dealEventUM("check_update");
                break;
        }
    }

}
