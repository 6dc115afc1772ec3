/*
 * Inflates the room configuration section and shows the facility list as a one-row grid through
 * FacilityConfigAdapter.
 */
package com.eltera.customer.business.room_detail.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.widget.recyclerview.LoadMoreRecyclerView;

import java.util.List;

/**
 * <br>类描述: 房间详情-房间配置
 */
public class RoomConfigCell {
    private Context context;

    @BindView(R.id.rv_room_config)
    LoadMoreRecyclerView mRvRoomConfig;

    public View createView(@NonNull ViewGroup parent, List<RoomBean.FacilityConfigBean> list) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_detail_config, parent, false);
        ButterKnife.bind(this, view);

        // A null or empty list leaves the grid with no layout manager or adapter. Otherwise the
        // span count equals the item count, so all facilities share one row: four items give four
        // equal columns.
        if (list != null && list.size() > 0) {
            mRvRoomConfig.setLayoutManager(new GridLayoutManager(context, list.size()));
            mRvRoomConfig.setAdapter(new FacilityConfigAdapter(list));

        }

        return view;
    }
}
