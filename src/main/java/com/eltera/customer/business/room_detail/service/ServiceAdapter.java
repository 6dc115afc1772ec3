/*
 * Renders each service entry as a row with a square icon loaded from its icon URI, a title and a
 * description, and sizes the icon to the current screen width.
 */
package com.eltera.customer.business.room_detail.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.common.widget.linearlistlayout.LinearListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ServiceAdapter extends LinearListAdapter<RoomBean.ServiceInfo> {

    public ServiceAdapter(Context context, List<RoomBean.ServiceInfo> serviceInfoList) {
        super(context, serviceInfoList);
    }

    @Override
    protected View createItemView(int position) {
        View itemView = getInflater().inflate(R.layout.item_room_detail_service_child, null);
        SimpleDraweeView sdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_service_title);
        TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_service_desc);

        // square icon sized relative to a 750-wide design
        int width = ScreenUtils.getScreenWidth() * 60 / 750;
        ViewGroup.LayoutParams params = sdvIcon.getLayoutParams();

        params.height = width;

        params.width = width;

        // Setting the params again applies the new width and height to the icon.
        sdvIcon.setLayoutParams(params);

        RoomBean.ServiceInfo serviceInfo = getItem(position);
        // A null entry leaves the row's image and texts unset.
        if (serviceInfo != null) {
            sdvIcon.setImageURI(serviceInfo.icon);
            tvTitle.setText(serviceInfo.title);
            tvDesc.setText(serviceInfo.describe);
        }
        return itemView;
    }
}
