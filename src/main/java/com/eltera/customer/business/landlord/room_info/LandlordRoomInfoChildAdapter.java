/*
 * Binds one room row: code, gender, age and status text. The status view is enabled only for rooms
 * whose status contains the un-rented string. A divider separates rows and is hidden under the
 * last one.
 */
package com.eltera.customer.business.landlord.room_info;

import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.landlord.room_info.bean.LandlordRoomInfoChildBean;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.widget.recyclerview.BaseRecyclerAdapter;
import com.eltera.lib.common.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class LandlordRoomInfoChildAdapter extends BaseRecyclerAdapter<LandlordRoomInfoChildBean> {

    public LandlordRoomInfoChildAdapter(List<LandlordRoomInfoChildBean> dataList) {
        super(dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_landlord_room_info_child;
    }

    @Override
    protected void initViewHolder(BaseViewHolder holder) {

    }

    @Override
    protected void convertItem(BaseViewHolder holder, int position, LandlordRoomInfoChildBean bean) {
        TextView tvRoomName = (TextView) holder.getView(R.id.tv_roomName);
        TextView tvGender = (TextView) holder.getView(R.id.tv_gender);
        TextView tvAge = (TextView) holder.getView(R.id.tv_age);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        View divider = holder.getView(R.id.divider);

        tvRoomName.setText(bean.code);
        tvGender.setText(bean.gender);
        // age is a String, so setText shows it as text rather than reading it as a resource id.
        tvAge.setText(bean.age);
        tvStatus.setText(bean.status);
        // setEnabled(true) only when the status text contains the landlord_room_info_un_rent
        // string; any other status disables the view.
        tvStatus.setEnabled(bean.status.contains(AppContext.getContext().getString(R.string.landlord_room_info_un_rent)));
        // The divider shows under every row but the last. With 2 rooms, position 0 gets VISIBLE
        // and position 1 gets GONE.
        divider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
