/*
 * Binds each RoomBean in the room list to an item_room row: cover image, rent-type and 3D badges,
 * name, area text, price, nearest-subway line and a horizontal strip of up to three tags. Row
 * clicks go to an OnRoomItemClickListener set from outside, but only while the network is
 * connected. Each forwarded click also logs an analytics event with the row position and room id.
 */
package com.eltera.customer.business.room;

import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.NetworkUtils;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.PipelineRequestParams;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房源列表的adapter
 */
public class RoomListAdapter extends BaseRecyclerAdapter<RoomBean> {

    /**
     * Receives row clicks; while it is null, a click does nothing beyond the network check.
     */
    private OnRoomItemClickListener listener;


    public void setOnRoomItemClickListener(OnRoomItemClickListener listener) {
        this.listener = listener;
    }


    public RoomListAdapter(List<RoomBean> data) {
        super(data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_room;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {
        // Runs once per holder, so the tag strip's horizontal layout manager and 8dp spacing
        // decoration are set once rather than stacked again on every rebind.
        LoadMoreRecyclerView rvFlag = holder.getView(R.id.rv_flag);
        rvFlag.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(holder.itemView.getContext(), OrientationHelper.HORIZONTAL, false));
        RecyclerViewDivider.with(holder.itemView.getContext()).size(ScreenUtils.dp2px(8f)).asSpace().build().addTo(rvFlag);
    }

    @Override
    protected void convertItem(final BaseViewHolder holder, final int position, final RoomBean bean) {
        SimpleDraweeView sdvRoom          = holder.getView(R.id.sdv_room);
        ImageView        ivRentType       = holder.getView(R.id.iv_rentType);
        ImageView        iv3d             = holder.getView(R.id.iv_3d);
        TextView         tvName           = holder.getView(R.id.tv_name);
        TextView         tvArea           = holder.getView(R.id.tv_area);
        TextView         tvPrice          = holder.getView(R.id.tv_price);
        TextView         tvPriceUnit      = holder.getView(R.id.tv_priceUnit);
        TextView         tvDistance       = holder.getView(R.id.tv_distance);
        LoadMoreRecyclerView rvFlag      = holder.getView(R.id.rv_flag);

        //加载图片
        PipelineRequestParams requestParams = PipelineRequestParams//
                .fromUrl(bean.list_pic)//
                .setScaleType(ScalingUtils.ScaleType.FIT_XY)//
                .setPlaceholder(R.drawable.placeholder_home_rent_room);
        // FIT_XY stretches the picture to fill the view, and the placeholder is shown until
        // list_pic arrives.
        ImageLoader.load(requestParams, sdvRoom);
        //整租或合租
        ivRentType.setImageResource(bean.isRentEntire() ? R.drawable.ic_rent_entire : R.drawable.ic_rent_shared);
        // GONE rather than INVISIBLE, so the 3D badge takes no space when the room has no 3D view.
        iv3d.setVisibility(bean.has_3d ? View.VISIBLE : View.GONE);
        tvName.setText(bean.name);
        tvArea.setText(bean.getDirectionAreaFloorInfo());
        tvPrice.setText(bean.price);
        tvPriceUnit.setText(bean.price_unit);

        // A blank subway title hides the line. Because holders are recycled, the other branch must
        // set VISIBLE again after an earlier row set it GONE.
        if (StringUtils.isBlank(bean.nearest_subway_title)) {
            tvDistance.setVisibility(View.GONE);
        } else {
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText(bean.nearest_subway_title);
        }

        // A new tag adapter is built on every bind, and setting null when list_tags is null clears
        // tags left over from the recycled row.
        if (bean.list_tags != null) {
            RoomFlagAdapter tagAdapter = new RoomFlagAdapter(bean.list_tags);
            rvFlag.setAdapter(tagAdapter);
        } else {
            rvFlag.setAdapter(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline click shows a network error toast and neither notifies the listener
                // nor logs the event.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showNetworkError();
                } else {
                    if (listener != null) {
                        listener.onRoomItemClicked(bean);

                        // The event is logged after the listener call and only when a listener is
                        // set. Position is the bind-time value captured in this closure.
                        Map<String, String> umengMap = new HashMap<>();
                        umengMap.put("position", String.valueOf(position));
                        umengMap.put("roomId", bean.id);
                        AnalyticsHelper.getInstance().onEventWithParams(AppContext.getContext(), "roomlist_item_click", umengMap);
                    }
                }
            }
        });
    }


    public interface OnRoomItemClickListener {
        void onRoomItemClicked(RoomBean bean);
    }


}
