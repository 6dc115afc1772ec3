/*
 * Turns each roommate entry into a row showing room name, gender, area, price and status. Tapping
 * the status text opens that room's detail page with the parent room's rent type and logs an
 * analytics event.
 */
package com.eltera.customer.business.room_detail.roominfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.widget.linearlistlayout.LinearListAdapter;

import java.util.HashMap;
import java.util.List;

public class RoomMateAdapter extends LinearListAdapter<RoomBean.RoomMateBean> {
    /**
     * The parent room, read by the click handler for its rent_type and id.
     */
    private RoomBean roomBean;
    public RoomMateAdapter(Context context, RoomBean roomBean, List<RoomBean.RoomMateBean> roomMateBeanList) {
        super(context, roomMateBeanList);
        this.roomBean = roomBean;
    }

    @Override
    protected View createItemView(final int position) {
        // With no parent passed, layout_ attributes on the row's root element are not applied.
        final View itemView = getInflater().inflate(R.layout.item_room_detail_info_child, null);
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_roomName);
        TextView tvGender = (TextView) itemView.findViewById(R.id.tv_gender);
        TextView tvArea = (TextView) itemView.findViewById(R.id.tv_area);
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        TextView tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        RoomBean.RoomMateBean currentItem = getItem(position);

        if (currentItem != null) {
            tvName.setText(currentItem.roomName);
            tvGender.setText(currentItem.gender);
            tvArea.setText(currentItem.area);
            tvPrice.setText(currentItem.price);
            tvStatus.setText(currentItem.status);
            //can_jump:true 跳转  false不跳转
            tvStatus.setEnabled(currentItem.can_jump);
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-reads the item by the captured position at click time, so it reflects the
                    // adapter's data at that moment rather than when the row was built.
                    RoomBean.RoomMateBean currentItem = getItem(position);
                    CustomerRouter.openRoomDetail(itemView.getContext(), currentItem.id, roomBean.rent_type);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("roomId", roomBean.id);
                    AnalyticsHelper.getInstance().onEvent(context, "room_detail_info_available");
                }
            });
        }

        return itemView;
    }

}
