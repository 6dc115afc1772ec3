/*
 * Builds the room detail block that lists roommates: createView inflates the block layout, lets
 * ButterKnife fill the list field through RoomInfoCell_ViewBinding, and hands the room's roommates
 * to a RoomMateAdapter that renders one row for each.
 */
package com.eltera.customer.business.room_detail.roominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayout;

public class RoomInfoCell {
    private Context context;
    @BindView(R.id.listLayout)
    LinearListLayout mLinearListLayout;

    public View createView(@NonNull ViewGroup parent, RoomBean roomBean) {
        context = parent.getContext();
        // Passing the parent with attachToRoot false gives the view the parent's layout params but
        // leaves attaching it to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_detail_info, parent, false);
        ButterKnife.bind(this, view);

        if (roomBean != null && roomBean.roommates != null && roomBean.roommates.size() > 0) {
            RoomMateAdapter roomMateAdapter = new RoomMateAdapter(context, roomBean, roomBean.roommates);
            mLinearListLayout.setAdapter(roomMateAdapter);
        }
        return view;
    }

}
