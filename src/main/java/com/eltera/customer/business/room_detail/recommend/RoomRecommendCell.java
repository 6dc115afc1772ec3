/*
 * Builds the recommended rooms section of the room detail page, filling a linear list layout with
 * one card per room through RoomRecommendAdapter. A tap on a card opens that room's detail screen
 * by id and rent type, then records an analytics event carrying the room id.
 */
package com.eltera.customer.business.room_detail.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.widget.linearlistlayout.LinearListLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomRecommendCell {
    @BindView(R.id.listLayout)
    LinearListLayout mLinearListLayout;
    private Context context;

    public View createView(@NonNull ViewGroup viewGroup, List<RoomBean> data) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_detail_recommend, viewGroup, false);
        ButterKnife.bind(this, view);
        // A null or empty list leaves the layout with no adapter or click listener, so the section
        // is returned empty.
        if (data != null && data.size() > 0) {
            mLinearListLayout.setAdapter(new RoomRecommendAdapter(context, data));
            mLinearListLayout.setOnItemClickListener(new LinearListLayout.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object obj, int position) {
                    // obj is the tapped item from the adapter, cast back to the room it was built
                    // from.
                    RoomBean bean = (RoomBean) obj;
                    // A tap on a room with a blank id does nothing: there is no navigation and no
                    // event.
                    if (bean != null && !StringUtils.isBlank(bean.id)) {
                        CustomerRouter.openRoomDetail(context, bean.id, bean.rent_type);
                        Map<String, String> map = new HashMap<>();
                        map.put("roomId", bean.id);
                        AnalyticsHelper.getInstance().onEventWithParams(context, "room_detail_recommend", map);
                    }
                }
            });
        }
        return view;
    }
}
