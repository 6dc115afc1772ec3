/*
 * Auto-scrolling banner with an indicator, where each page shows the image of one BannerBean from
 * the source list.
 */
package com.eltera.customer.business.me.tenant.ad;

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

public class TenantAdBanner extends BaseIndicatorBanner<BannerBean, TenantAdBanner> {

    public TenantAdBanner(Context context) {
        this(context, null, 0);
    }

    public TenantAdBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TenantAdBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateItemView(int position) {
        // A fresh item layout is inflated for every page. The image is loaded from the entry at
        // the same position, stretched with FIT_XY and showing the placeholder drawable until it
        // arrives.
        View inflate = View.inflate(getContext(), R.layout.item_tenant_ad_banner, null);
        SimpleDraweeView image = (SimpleDraweeView) inflate.findViewById(R.id.sdv_banner);
        // With no data the page keeps its layout but gets no image request.
        if (mDatas != null && mDatas.size() > 0) {
            ImageLoader.load(ImageRequest.of(mDatas.get(position).images).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_me_ad_banner), image);
        }

        return inflate;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
