/*
 * Shows a full-screen guide as a swipeable banner of three images. The last page's jump button
 * records that the app has been started once, then opens the main screen through the router. The
 * guide closes only after that navigation arrives.
 */
package com.eltera.customer.business.guide;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.eltera.customer.R;
import com.eltera.customer.data.prefs.SettingPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/customer/guide")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.guideBanner)
    GuideBanner mGuideBanner;

    @Override
    public void getIntentExtras(@NonNull Bundle extras) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The window feature must be requested before the base setContentView adds content, or
        // Android throws, so these two calls stay ahead of the super call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.setContentView(layoutResID);
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off so a swipe gesture does not dismiss the guide.
        setSwipeBackEnable(false);

        // Page order follows this list; the banner shows the jump button on its last entry, here
        // bg_guide2.
        List<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.bg_guide0);
        datas.add(R.drawable.bg_guide1);
        datas.add(R.drawable.bg_guide2);

        mGuideBanner.setSource(datas).startScroll();
        mGuideBanner.setOnJumpClickL(new GuideBanner.OnJumpClickListener() {
            @Override
            public void onJumpClick() {
                //存储第一次启动标志
                SettingPrefs.saveFirstStart();
                CustomerRouter.openMainWithCallback(GuideActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Finishing in onArrival, rather than right after the call, keeps the
                        // guide on screen if the main screen is never reached.
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {

    }
}
