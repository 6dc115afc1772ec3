/*
 * Shows the home-screen image carousel as one list row. `create` inflates the row, the constructor
 * sizes the `HomeBanner`, and `bind` feeds it a list of `BannerBean` and wires taps. `resume` and
 * `pause` forward to the carousel's scrolling. Tapping slide i opens that bean's url in a titled
 * web page and logs a "home_banner" event carrying its name. The click listener captures the list
 * given to `bind`, so later taps index into that same list.
 */
package com.eltera.customer.business.home.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.R;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.HashMap;
import java.util.List;

public class BannerHolder extends BaseViewHolder implements BannerLifecycle<List<BannerBean>> {

    private Context context;
    private HomeBanner banner;

    public BannerHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        banner = (HomeBanner) itemView.findViewById(R.id.sib_banner);
        banner.setBackgroundResource(R.drawable.placeholder_home_banner);
        // Banner keeps a 16:9 ratio to the screen width
        int bannerHeight = ScreenUtils.getScreenWidth() * 9 / 16;
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
    }

    public static BannerHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void bind(final List<BannerBean> list){
        // A null list leaves the carousel on its placeholder background and keeps any click
        // listener from an earlier bind.
        if (list != null && banner != null){
            // Any exception from `setSource` or `startScroll` is printed and swallowed, so the
            // click wiring below still runs.
            try {
                banner.setSource(list).startScroll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing first drops the listener bound to an earlier list, so an empty list ends
            // with no click handling at all.
            banner.setOnItemClickL(null);
            if (list.size() > 0){
                banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int index) {
                        // The carousel supplies the index, which is used directly on the list
                        // captured when `bind` ran.
                        BannerBean bannerBean = list.get(index);
                        CustomerRouter.openWebWithTitle(context, bannerBean.url, bannerBean.title);
                        HashMap<String, String> mapValue = new HashMap<>();
                        mapValue.put("name", bannerBean.name);
                        AnalyticsHelper.getInstance().onEventWithParams(context, "home_banner", mapValue);
                    }
                });
            }
        }
    }

    @Override
    public void resume() {
        if (banner != null){
            try {
                banner.goOnScroll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pause() {
        if (banner != null){
            try {
                banner.pauseScroll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
