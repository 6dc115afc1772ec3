/*
 * Feeds a ViewPager three identical banner pages, each inflated from one layout, whose image shows
 * its page position in a toast when tapped. Each page view is itself the key object, which
 * isViewFromObject and destroyItem rely on.
 */
package com.eltera.customer.business.me;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.R;
import com.eltera.lib.common.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class MeBannerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.item_me_ad_banner_item, null);
        SimpleDraweeView sdvAdBanner = (SimpleDraweeView) view.findViewById(R.id.sdv_AdBanner);
        sdvAdBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final so the click listener can capture it; tapping page 0 toasts
                // "0".
                ToastUtils.show("" + position);
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts back to the View that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
