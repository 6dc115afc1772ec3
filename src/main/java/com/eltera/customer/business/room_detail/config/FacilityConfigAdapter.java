/*
 * Fills a grid of room facility items, each a square icon loaded from item.icon with item.title
 * beneath it. The icon size is set from the screen width when a view holder is set up. Binding
 * then sets the image, the text and a tap handler that opens item.url through the customer router
 * and logs an analytics event.
 */
package com.eltera.customer.business.room_detail.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * <br>类描述:房间详情，房间配置
 */

public class FacilityConfigAdapter extends BaseRecyclerAdapter<RoomBean.FacilityConfigBean> {

    public FacilityConfigAdapter(List<RoomBean.FacilityConfigBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_detail_config_child;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // The icon side is 60/750 of the screen width: on a 1080 px wide screen that is 1080 * 60
        // / 750 = 86 after integer division. Width and height use the same value, so the icon
        // stays square.
        int width = ScreenUtils.getScreenWidth() * 60 / 750;
        SimpleDraweeView icon = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        icon.setLayoutParams(layoutParams);
    }

    @Override
    protected void convertItem(final BaseViewHolder holder, int position, final RoomBean.FacilityConfigBean item) {
        SimpleDraweeView icon = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
        TextView name = (TextView) holder.getView(R.id.tv_name);

        icon.setImageURI(item.icon);

        name.setText(item.title);

        // A tap on an item whose url is null or empty does nothing, so the analytics event counts
        // only taps that navigated.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(item.url)) {
                    CustomerRouter.openUrl(holder.itemView.getContext(), item.url, "");
                    AnalyticsHelper.getInstance().onEvent(AppContext.getContext(), "room_detail_config_more");
                }
            }
        });
    }
}
