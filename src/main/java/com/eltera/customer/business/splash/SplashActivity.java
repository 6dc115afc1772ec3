/*
 * Entry screen that asks for phone-state, storage and location permissions, then after a fixed
 * delay routes to the guide on first start, and otherwise to the ad or main screen. Navigation
 * starts only when the permission request completes, whatever the user chose. It is posted on a
 * Handler whose pending work onDestroy drops. Every route passes finishListener, so the splash
 * closes once the target is reached.
 */
package com.eltera.customer.business.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.eltera.customer.R;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.common.presenter.BannerPresenterImpl;
import com.eltera.customer.common.subscriber.BaseCallback;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.data.prefs.SettingPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.JsonUtils;
import com.eltera.lib.common.util.NumberUtils;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;


import java.util.List;

@Route(path = "/customer/splash")
public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    /**
     * Shared by all routes, so the splash finishes on arrival at the target, not when navigation
     * starts.
     */
    private NavCallback finishListener = new NavCallback() {
        @Override
        public void onArrival(Postcard postcard) {
            SplashActivity.this.finish();
        }
    };

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.setContentView(layoutResID);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void init(@Nullable Bundle savedInstanceState) {
        // When the app's task already has activities below this one, the splash closes at once and
        // runs none of its startup steps.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setSwipeBackEnable(false);

        requestPermissions();
    }

    @SuppressLint("InlinedApi")
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole set, true only if all four are granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new BaseCallback() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object value) {
                        Boolean granted = (Boolean) value;
                        handlePermissionResult(granted);
                    }

                    public void handlePermissionResult(@io.reactivex.annotations.NonNull Boolean granted) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Navigation is tied to completion rather than to onNext, so it goes ahead
                        // whether or not the permissions were granted.
                        scheduleNext();
                    }
                });
    }

    private void scheduleNext() {
        // Delay of 2000 ms on the Handler created with the activity; onDestroy removes it if the
        // splash closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SettingPrefs.isFirstStart()) {
                    CustomerRouter.openGuideWithCallback(SplashActivity.this, finishListener);
                } else {
                    navigateNext();
                }
            }
        }, 2000);
    }

    /**
     * Chooses the ad screen only for a usable first cached banner; both main routes also start a
     * banner reload, which the ad route leaves to AdvertisingActivity.
     */
    private void navigateNext() {
        BannerPresenterImpl bannerPresenter = new BannerPresenterImpl();
        String bannerJson = ConfigPrefs.getAdvertise(CityPrefs.getCachedCityId());
        if (TextUtils.isEmpty(bannerJson)) {
            CustomerRouter.openMainWithCallback(SplashActivity.this, finishListener);
            bannerPresenter.loadBanner(CityPrefs.getCachedCityId());
        } else {
            List<BannerBean> banners = JsonUtils.fromJson(bannerJson, new TypeToken<List<BannerBean>>() {
            });
            // Usable means a non-null first banner with an image and a second value above 0;
            // second "0" or an unparsable value gives 0 and opens main, so "0" never reaches the
            // ad screen from here.
            if (banners != null && banners.size() > 0 && banners.get(0) != null &&
                    !TextUtils.isEmpty(banners.get(0).images)&&
                  NumberUtils.parseInt(banners.get(0).second, 0) > 0) {
                CustomerRouter.openAdvertisingWithCallback(SplashActivity.this, finishListener);
            } else {
                CustomerRouter.openMainWithCallback(SplashActivity.this, finishListener);
                bannerPresenter.loadBanner(CityPrefs.getCachedCityId());
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // Turns off the analytics library's automatic activity duration tracking, as
        // AdvertisingActivity also does.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed navigation so it cannot open a screen after the splash is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
