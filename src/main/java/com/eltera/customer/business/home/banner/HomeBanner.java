/*
 * Carousel widget over `BannerBean` items. The base indicator banner asks `onCreateItemView` for a
 * page at each position. Each page loads that bean's images, stretched with FIT_XY, over the home
 * banner placeholder.
 */
package com.eltera.customer.business.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltera.customer.R;
import com.eltera.customer.business.bean.BannerBean;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageRequest;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class HomeBanner extends BaseIndicatorBanner<BannerBean, HomeBanner> {

    public HomeBanner(Context context) {
        this(context, null);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // A new page view is inflated on every call with no parent, and it is returned unattached.
        final View inflate = inflate(getContext(), R.layout.item_home_banner_item, null);
        SimpleDraweeView imageView =(SimpleDraweeView) inflate.findViewById(R.id.sdv_banner);
        // With no data the page keeps only its inflated layout; otherwise position is used
        // directly as an index into `mDatas`.
        if (mDatas != null && mDatas.size() > 0){
            ImageLoader.load(ImageRequest.fromImage(mDatas.get(position).images).setScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.placeholder_home_banner), imageView);
        }
        return inflate;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
