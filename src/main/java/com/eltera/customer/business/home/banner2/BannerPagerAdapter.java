/*
 * Serves a fixed set of three banner pages to a ViewPager. Each page inflates one banner layout
 * and shows its position in a toast when tapped.
 */
package com.eltera.customer.business.home.banner2;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public  class BannerPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // correct match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and then added by hand below, so the container owns the page
        // until destroyItem removes it.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_ad_banner_item, null);
        SimpleDraweeView bannerView = (SimpleDraweeView)view.findViewById(R.id.sdv_AdBanner);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured per page when the page is created.
                ToastUtils.show(position+"");
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
