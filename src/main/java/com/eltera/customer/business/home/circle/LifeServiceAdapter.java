package com.eltera.customer.business.home.circle;

import android.view.View;
import android.view.ViewGroup;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Supplies the image cards for the horizontal business circle strip. Each card is sized from the
 * screen width and shows its child's image scaled to fit. Taps are forwarded to whatever listener
 * is registered at the time of the tap.
 */
public class LifeServiceAdapter extends BaseRecyclerAdapter<HomeDataBean.HomeDataChildBean> {
    private   ItemClickListener listener;

    public LifeServiceAdapter(List<HomeDataBean.HomeDataChildBean> data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_business_circle_child;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // The card takes 278/750 of the screen width at a 278:156 aspect ratio. Multiplying before
        // dividing keeps integer precision. For a 1080 px screen, width = 300240/750 = 400 and
        // height = 62400/278 = 224.
        int width = ScreenUtils.getScreenWidth()*278/750;
        int height = width*156/278;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, final HomeDataBean.HomeDataChildBean bean) {
        SimpleDraweeView lifeServiceView = (SimpleDraweeView) holder.getView(R.id.sdv_life_service);
        ImageLoader.display(ImageOptions.url(bean.img).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_home_life_service),lifeServiceView);
        // Every bind installs a fresh listener that captures this item's bean, so a recycled card
        // never reports the bean it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so one set after binding still receives
                // clicks. With no listener set, taps do nothing.
                if (listener!=null){
                    listener.onItemClick(bean);
                }
            }
        });
    }

    public interface ItemClickListener{
        void onItemClick(HomeDataBean.HomeDataChildBean bean);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }


}
