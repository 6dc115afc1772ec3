/*
 * Builds the room detail block that lists included services: createView inflates the block, binds
 * its list field through RoomServiceCell_ViewBinding, and hands the service entries to a
 * ServiceAdapter.
 */
package com.eltera.customer.business.room_detail.service;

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

import java.util.List;

public class RoomServiceCell {
    private Context context;
    @BindView(R.id.listLayout)
    LinearListLayout mLinearListLayout;

    public View createView(@NonNull ViewGroup parent, List<RoomBean.ServiceInfo> datas) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_detail_service, parent, false);
        ButterKnife.bind(this, view);

        // With a null or empty list no adapter is set, and the inflated block is still returned
        // with no rows added by this call.
        if (datas != null && datas.size() > 0) {
            ServiceAdapter serviceAdapter = new ServiceAdapter(context, datas);
            mLinearListLayout.setAdapter(serviceAdapter);
        }
        return view;
    }

}
