/*
 * Auto-scrolling image banner with a page indicator, whose data items are image URLs. Each page is
 * a freshly inflated item view. The URL at that position is loaded into it, stretched to fit, with
 * the banner placeholder shown until the image arrives.
 */
package com.eltera.customer.business.room_detail.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.eltera.customer.R;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

public class RoomDetailBanner extends BaseIndicatorBanner<String, RoomDetailBanner> {

  public RoomDetailBanner(Context context) {
    this(context, null);
  }

  public RoomDetailBanner(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoomDetailBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public View onCreateItemView(int position) {
    View inflate = View.inflate(getContext(), R.layout.item_room_detail_banner_item, null);
    SimpleDraweeView sdvBanner = (SimpleDraweeView) inflate.findViewById(R.id.sdv_banner);

    //加载图片
    if(mDatas!=null && mDatas.size()>0){
      // Runs only when mDatas holds items; otherwise the inflated view is returned with no image
      // requested. FIT_XY stretches the picture to the view's bounds regardless of its aspect
      // ratio.
      ImageLoader.load(ImageOptions.fromUrl(mDatas.get(position)).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_home_banner),sdvBanner);
    }

    return inflate;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

}
