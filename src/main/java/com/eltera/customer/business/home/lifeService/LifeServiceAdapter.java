/*
 * Adapter for the horizontal strip of service tiles on the home screen. `initViewHolder` fixes
 * each tile image's width once per holder. `convertItem` loads the item's img and sets a tap
 * handler. Taps are forwarded to the `ServiceClickListener` given through
 * `setOnItemClickListener`; with none set, taps do nothing.
 */
package com.eltera.customer.business.home.lifeService;

import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageRequest;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LifeServiceAdapter extends BaseRecyclerAdapter<HomeDataBean.HomeDataChildBean> {

    private ServiceClickListener listener;

    public LifeServiceAdapter(List<HomeDataBean.HomeDataChildBean> datas) {
        super(datas);
    }

    @Override protected int getLayoutId() {
        return R.layout.item_home_life_service_item;
    }

    @Override protected void initViewHolder(BaseViewHolder holder) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.sdv_life_service);
        // The width is 333/750 of the screen width. For example, 1080 px gives 1080 * 333 / 750 =
        // 479 px after integer division. Multiplying before dividing keeps the fraction from
        // truncating to zero.
        int itemWidth = ScreenUtils.getScreenWidth() * 333 / 750;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = itemWidth;
        imageView.setLayoutParams(params);
    }

    @Override protected void convertItem(BaseViewHolder holder, int position, final HomeDataBean.HomeDataChildBean item) {
        SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.sdv_life_service);
        ImageLoader.load(ImageRequest.fromUrl(item.img).setScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.placeholder_home_life_service), imageView);
        // A fresh click listener is set on every bind, so a recycled tile reports the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `listener` is read at tap time, so a listener set after binding still receives
                // taps.
                if (listener != null){
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(ServiceClickListener listener){
        this.listener = listener;
    }

    public interface ServiceClickListener{
        void onItemClick(HomeDataBean.HomeDataChildBean bean);
    }
}
