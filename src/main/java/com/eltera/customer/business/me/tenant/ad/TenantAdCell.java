/*
 * Frame layout that inflates the ad cell, sizes its TenantAdBanner from the screen width and fills
 * it from a list of BannerBean. A tap opens the tapped banner's url in a titled web page. It also
 * logs an analytics event whose name depends on the stored user identity.
 */
package com.eltera.customer.business.me.tenant.ad;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.SettingPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.ScreenUtils;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenantAdCell extends FrameLayout {

    private Context context;

    @BindView(R.id.banner)
    TenantAdBanner mBanner;


    public TenantAdCell(@NonNull Context context) {
        this(context,null);
    }

    public TenantAdCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TenantAdCell(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Binding must run before initView, which reads mBanner.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.cell_tenant_ad, this, true);
        ButterKnife.bind(this, mRootView);

        initView(context);

    }

    private void initView(Context ctx) {
        this.context = ctx;
        // 占位背景，高度按屏幕宽度计算
        mBanner.setBackgroundResource(R.drawable.placeholder_me_ad_banner);
        // The cast needs the banner's parent in cell_tenant_ad to be a LinearLayout; any other
        // parent would throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        // Height is a fifth of the screen width less 32dp. For example, a 1080px screen at density
        // 3 gives (1080 - 96) / 5 = 196 after integer division.
        params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32.0F)) / 5;
        mBanner.setLayoutParams(params);
    }

    public void setBanners(final List<BannerBean> banners) {
        // A null list returns early and leaves the earlier source and click handler in place.
        if (banners == null || mBanner == null) return;
        try {
            // Errors while setting the source or starting the scroll are printed and swallowed, so
            // the listener set-up below still runs.
            mBanner.setSource(banners).startScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing first means an empty list leaves no handler from an earlier call.
        mBanner.setOnItemClickL(null);  // reset

        if (banners.size() > 0) {
            mBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int i) {
                    // The tapped index is read against the same list passed to this call.
                    BannerBean bean = banners.get(i);
                    CustomerRouter.openWebWithTitle(context, bean.url, bean.title);

                    // add analytics event
                    Map<String, String> values = new HashMap<>();
                    values.put("city_ad", CityPrefs.getCachedCityName() + "_" + bean.title);
                    // An identity of exactly tenant logs mine_ad, and any other value, including
                    // null, logs landlord_ad. The parameter is city name, underscore and title,
                    // e.g. CityA_Promo.
                    String mark = "tenant".equals(SettingPrefs.getUserIdentity()) ? "mine_ad" : "landlord_ad";
                    AnalyticsHelper.getInstance().onEventWithParams(context, mark, values);
                }
            });
        }
    }

}
