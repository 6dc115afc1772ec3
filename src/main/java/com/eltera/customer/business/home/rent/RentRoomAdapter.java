/*
 * Adapter for the rental room cards in a home section. `initViewHolder` sizes each card, and
 * `convertItem` fills the image, name, price and price unit and sets a tap handler. A tap goes
 * first to the `RentRoomClickListener`. If a section is known through the constructor or
 * `setHomeData`, it then logs an event named from the section title, with the card position and
 * the item url as roomId. Without a listener, taps neither navigate nor log.
 */
package com.eltera.customer.business.home.rent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.home.HomeDataBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageRequest;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.eltera.lib.AnalyticsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentRoomAdapter extends BaseRecyclerAdapter<HomeDataBean.HomeDataChildBean> {

    private RentRoomClickListener listener;
    /**
     * The section these cards belong to; only its title is read, to pick the analytics event name.
     */
    private HomeDataBean homeData;

    public RentRoomAdapter(List<HomeDataBean.HomeDataChildBean> datas, HomeDataBean mHomeDataBean) {
        super(datas);
        this.homeData = mHomeDataBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_rent_room_item;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        final View itemView = holder.itemView;
        // The whole card is 420/750 of the screen width. For example, 750 px gives 420 px, and
        // 1080 px gives 453600 / 750 = 604 px after integer division.
        int itemWidth = ScreenUtils.getScreenWidth() * 420 /750 ;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = itemWidth;
        itemView.setLayoutParams(params);

    }

    @Override
    protected void convertItem(BaseViewHolder holder, final int position, final HomeDataBean.HomeDataChildBean item) {
        SimpleDraweeView iv_house = (SimpleDraweeView) holder.getView(R.id.sdv_house);
        TextView tv_houseName = (TextView) holder.getView(R.id.tv_houseName);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_priceUnit = (TextView) holder.getView(R.id.tv_priceUnit);

        ImageLoader.load(ImageRequest.fromUrl(item.img).setScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.placeholder_home_rent_room), iv_house);
        tv_houseName.setText(item.title);
        tv_price.setText(item.price);
        tv_priceUnit.setText(item.price_unit);

        // `position` is captured at bind time, so the event reports the position the card had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRoomClick(item);
                    // Logging happens only after the listener has run, and only when a section has
                    // been supplied.
                    if (homeData != null) {
                        String markingName = null;
                        // The first matching substring wins; with no match the event name stays
                        // null.
                        if (homeData.title.contains("合租")) {
                            markingName = "home_hz_room";
                        } else if (homeData.title.contains("整租")) {
                            markingName = "home_zz_room";
                        } else if (homeData.title.contains("月租")) {
                            markingName = " home_yz_room";
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("position", String.valueOf(position));
                        // roomId is filled from the item's url field.
                        params.put("roomId", item.url);
                        // The application context is used because the adapter holds no context of
                        // its own.
                        AnalyticsHelper.getInstance().onEventWithParams(AppContext.getContext(), markingName, params);
                    }
                }
            }
        });
    }

    /**
     * `RentHolder.bind` calls this, so the tap handler keys its events to the section currently
     * shown.
     */
    public void setHomeData(HomeDataBean homeData) {
        this.homeData = homeData;
    }

    public void setOnItemClickListener(RentRoomClickListener listener) {
        this.listener = listener;
    }

    public interface RentRoomClickListener {
        void onRoomClick(HomeDataBean.HomeDataChildBean bean);
    }
}
