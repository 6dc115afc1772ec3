/*
 * Builds one card per recommended room for a linear list layout. Each card shows a cover image, a
 * rent-type icon, an optional 3D badge, the name, an area and floor summary, the price with its
 * unit, the nearest subway line, and a horizontal row of tags. Every call inflates a new card,
 * sets up its own tag list, then fills the fields from the room at that position. When that room
 * is null, the card keeps the layout's default contents.
 */
package com.eltera.customer.business.room_detail.recommend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.business.room.RoomFlagAdapter;
import com.eltera.lib.common.c.pipeline.ImageLoader;
import com.eltera.lib.common.util.pipeline.ImageOptions;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayoutAdapter;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;
import com.eltera.lib.common.widget.recyclerview.helper.RecyclerViewNoBugLinearLayoutManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;

import java.util.List;

public class RoomRecommendAdapter extends LinearListLayoutAdapter<RoomBean> {

    public RoomRecommendAdapter(Context context, List<RoomBean> datas) {
        super(context, datas);
    }

    @Override
    protected View createItemView(int position) {
        View view = getLayoutInflater().inflate(R.layout.item_room_detail_recommend_child, null);
        SimpleDraweeView sdvRoom = (SimpleDraweeView) view.findViewById(R.id.sdv_room);
        ImageView ivRentType = (ImageView) view.findViewById(R.id.iv_rentType);
        ImageView iv3d = (ImageView) view.findViewById(R.id.iv_3d);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvArea = (TextView) view.findViewById(R.id.tv_area);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvPriceUnit = (TextView) view.findViewById(R.id.tv_priceUnit);
        TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        LoadMoreRecyclerView rvFlag = (LoadMoreRecyclerView) view.findViewById(R.id.rv_flag);
        // The tag row is set up before the null check, so even an empty card has a horizontal
        // layout manager and 8dp gaps between tags.
        rvFlag.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerViewDivider.with(view.getContext()).size(ScreenUtils.dp2px(8.0F)).asSpace().build().addTo(rvFlag);

        RoomBean data = getItem(position);
        if (data != null) {
            // FIT_XY stretches the cover to fill the view whatever its aspect ratio, and the
            // placeholder shows while the image loads.
            ImageLoader.load(ImageOptions.fromUrl(data.list_pic).scaleType(ScalingUtils.ScaleType.FIT_XY).placeholder(R.drawable.placeholder_home_rent_room), sdvRoom);
            // The icon is chosen by isRentEntire: the entire-rent icon when true, the shared one
            // otherwise.
            ivRentType.setImageResource(data.isRentEntire() ? R.drawable.ic_rent_entire : R.drawable.ic_rent_shared);
            iv3d.setVisibility(data.has_3d ? View.VISIBLE: View.GONE);
            tvName.setText(data.name);
            tvArea.setText(data.getDirectionAreaFloorInfo());

            tvPrice.setText(data.price);
            tvPriceUnit.setText(data.price_unit);

            // A blank subway title hides the distance view instead of leaving an empty line.
            if(StringUtils.isBlank(data.nearest_subway_title)){
                tvDistance.setVisibility(View.GONE);
            }else {
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText(data.nearest_subway_title);
            }

            // With null tags no adapter is set, so the tag row shows nothing.
            if(data.list_tags != null){
                rvFlag.setAdapter(new RoomFlagAdapter(data.list_tags));
            }
        }
        return view;
    }

}
