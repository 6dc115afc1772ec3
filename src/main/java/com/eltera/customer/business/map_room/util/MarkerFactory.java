/*
 * Builds map marker images by inflating a cell layout for the requested descriptor type, filling
 * it with the room info and rendering the view to a BitmapDescriptor. District and business types
 * each have their own layout and cell class. The three community types share one layout and differ
 * only in the state constant passed to the cell.
 */
package com.eltera.customer.business.map_room.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.eltera.customer.R;
import com.eltera.customer.business.map_room.bean.DescriptorType;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.cell.MapRoomBusinessCell;
import com.eltera.customer.business.map_room.cell.MapRoomCommunityCell;
import com.eltera.customer.business.map_room.cell.MapRoomDistrictCell;

public class MarkerFactory {

    public static BitmapDescriptor createMarker(@NonNull Context context, @NonNull DescriptorType type, MapRoomInfoResponse info) {
        View view;
        // Each case inflates without a parent, so the view is rendered as a standalone snapshot.
        switch (type) {
            case DISTRICT:
                view = View.inflate(context, R.layout.cell_map_room_district, null);
                // The cast is guarded: if the layout root is not the expected cell class, the
                // marker is rendered from the layout without data.
                if (view instanceof MapRoomDistrictCell) {
                    ((MapRoomDistrictCell) view).setData(info);
                }
                break;
            case BUSINESS:
                view = View.inflate(context, R.layout.cell_map_room_business, null);
                if (view instanceof MapRoomBusinessCell) {
                    ((MapRoomBusinessCell) view).setData(info);
                }
                break;
            // Normal, visited and current community markers use the same layout and differ only in
            // the state flag.
            case COMMUNITY_NOR:
                view = View.inflate(context, R.layout.cell_map_room_community, null);
                if (view instanceof MapRoomCommunityCell) {
                    ((MapRoomCommunityCell) view).setData(info, MapRoomCommunityCell.STATE_NORMAL);
                }
                break;
            case COMMUNITY_ED:
                view = View.inflate(context, R.layout.cell_map_room_community, null);
                if (view instanceof MapRoomCommunityCell) {
                    ((MapRoomCommunityCell) view).setData(info, MapRoomCommunityCell.STATE_VISITED);
                }
                break;
            case COMMUNITY_CUR:
                view = View.inflate(context, R.layout.cell_map_room_community, null);
                if (view instanceof MapRoomCommunityCell) {
                    ((MapRoomCommunityCell) view).setData(info, MapRoomCommunityCell.STATE_CURRENT);
                }
                break;
            // Not reached by any DescriptorType constant; an empty View is rendered as the marker.
            default:
                view = new View(context);
                break;
        }
        // The view is drawn into a bitmap now, so later changes to it do not affect the marker.
        return BitmapDescriptorFactory.fromView(view);
    }

}
