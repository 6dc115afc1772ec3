/*
 * Full-screen ad shown between the splash and the main screen. init reads the cached banner JSON
 * stored under the cached city id and keeps the first entry. doBusiness then either goes straight
 * to main, or loads the image and runs a once-per-second countdown that opens main at zero.
 * Tapping the image opens main and then the banner's web page, and the skip area opens main at
 * once. Each path through doBusiness asks the presenter to reload banners for the same city key,
 * and onDestroy stops the countdown.
 */
package com.eltera.customer.business.splash;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.eltera.customer.R;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.business.common.presenter.BannerPresenterImpl;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.NumberUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/customer/advertising")
public class AdvertisingActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    SimpleDraweeView ivAd;
    @BindView(R.id.count_down)
    TextView tvCountDown;
    @BindView(R.id.click)
    LinearLayout countDownLayout;

    private Disposable countDownSubscription;
    /**
     * City id read in init; it is both the key of the cached ad JSON and the key passed to the
     * banner reload.
     */
    private String cacheKey;
    private Gson gson = new Gson();
    private BannerBean banner;
    private BannerPresenterImpl bannerPresenter = new BannerPresenterImpl();
    private int countDownStart = 0;
    /**
     * Total timer ticks, one more than the banner's seconds; the 3 here is overwritten before the
     * countdown uses it.
     */
    private int countDownSeconds = 3;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // requestWindowFeature must run before super.setContentView adds content, or Android
        // throws; the fullscreen flag is set alongside it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.setContentView(layoutResID);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        cacheKey = CityPrefs.getCachedCityId();

        // Missing or malformed JSON leaves banner null, and the exception is only printed, which
        // sends doBusiness straight to main.
        String bannerJson = ConfigPrefs.getAdvertise(cacheKey);
        try {
            List<BannerBean> banners = gson.fromJson(bannerJson, new TypeToken<List<BannerBean>>() {
            }.getType());
            if (banners != null && banners.size() > 0) {
                // Only the first banner is used; later entries are ignored.
                banner = banners.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
        // Relies on init having filled banner, and treats a banner without an image like no
        // banner; this branch still falls through to the analytics call and banner reload at the
        // end.
        if (banner == null || TextUtils.isEmpty(banner.images)) {
            skipToMain();
        } else {
            ImageLoader.loadImage(banner.images, ivAd);
            // The +1 makes the last tick land on zero: second "5" gives 6 ticks at 0 to 5 s, shown
            // as 5, 4, 3, 2, 1, and the sixth opens main; 3 is passed as the fallback for an
            // unparsable value.
            countDownSeconds = NumberUtils.parseInt(banner.second, 3) + 1;
            // A second of "0" gives 1. There is no countdown, and the banner is reloaded before
            // returning.
            if (countDownSeconds == 1) {
                skipToMain();
                bannerPresenter.loadBanner(cacheKey);
                return;
            } else {
                // 每秒倒计时一次，归零时跳主页
                countDownSubscription = Observable.intervalRange(countDownStart, countDownSeconds, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Ticks come from intervalRange(0, n, 0, 1 s) on the main thread,
                                // the first with no delay, so the skip area shows as soon as the
                                // countdown starts.
                                countDownLayout.setVisibility(View.VISIBLE);
                                // Remaining seconds are n - 1 - tick; with n = 4 the ticks 0 to 3
                                // give 3, 2, 1, 0.
                                Long value = countDownSeconds - 1 - aLong;
                                if (value != 0) {
                                    tvCountDown.setText("跳过 " + value);
                                }
                                if (value == 0) {
                                    skipToMain();
                                }
                            }
                        });
            }
        }

        // Turns off the analytics library's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        bannerPresenter.loadBanner(cacheKey);
    }

    @OnClick({R.id.iv_ad, R.id.click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // With no URL the tap is ignored and the countdown keeps running; main is started
                // before the web page, so the page opens on top of main.
                if (banner != null && !StringUtils.isBlank(banner.url)) {
                    skipToMain();
                    CustomerRouter.openWebWithTitle(AdvertisingActivity.this, banner.url, banner.title);
                }
                break;
            case R.id.click:
                skipToMain();
                break;
        }
    }

    /**
     * 跳主页
     */
    private void skipToMain() {

        // This activity finishes only in onArrival, so it stays on screen until the router has
        // reached main.
        CustomerRouter.openMainWithCallback(this,
                new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        AdvertisingActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick updates views or navigates after the activity is gone.
        if (countDownSubscription != null && !countDownSubscription.isDisposed()) {
            countDownSubscription.dispose();
        }
    }
}
