/*
 * Builds the room location section of the room detail page: a fixed map preview centred on the
 * room with a marker, plus optional neighbourhood and transportation text. createView must run
 * first, because it binds the views and stores the room and context that the tap handler uses. Any
 * tap on the map opens the map navigation screen with the room attached and logs an analytics
 * event. resumeMap, pauseMap and destroyMap pass lifecycle calls on to the map view and do nothing
 * while that view is null.
 */
package com.eltera.customer.business.room_detail.position;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.map.baidu.BaiduMapHelper;

public class RoomPositionCell {
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.tv_neighborhood)
    TextView mTvNeighborhood;
    @BindView(R.id.ll_neighbourhood)
    LinearLayout mLlNeighbourhood;
    @BindView(R.id.tv_transportation)
    TextView mTvTransportation;
    @BindView(R.id.ll_transportation)
    LinearLayout mLlTransportation;
    private RoomBean room;
    /**
     * This field stays null when the coordinate check below fails.
     */
    private BaiduMap baiduMap;
    private Context context;

    public View createView(@NonNull ViewGroup viewGroup, @NonNull RoomBean room) {
        context = viewGroup.getContext();
        this.room = room;
        // attachToRoot is false, so the returned view is not yet added to viewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_detail_position, viewGroup, false);
        ButterKnife.bind(this, view);
        // The map is only set up when the room has valid coordinates
        if (room.getLatitude() > 0 && room.getLongitude() > 0) {
            mMapView.showScaleControl(false);
            mMapView.showZoomControls(false);
            baiduMap = mMapView.getMap();
            // Gestures are off, so the preview stays fixed on the room at zoom 16, and the click
            // listener below is its only interaction.
            baiduMap.getUiSettings().setAllGesturesEnabled(false);
            BaiduMapHelper.moveMapTo(baiduMap, room.getLatitude(), room.getLongitude(), 16f);
            BaiduMapHelper.addMarker(baiduMap, room.getLatitude(), room.getLongitude(), R.drawable.ic_map_marker);

            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    navigateToMap();
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    navigateToMap();
                    return true;
                }
            });
        }
        // room.suite_ambitus must be non-null here, whether or not the map was set up.
        RoomBean.SuiteAmbitusBean suite_ambitus = room.suite_ambitus;
        if (!StringUtils.isBlank(suite_ambitus.suite)) {
            mLlNeighbourhood.setVisibility(View.VISIBLE);
            // Neighbourhood text is parsed as HTML, while transportation text is set as plain
            // text. Each block is made visible only when its text is non-blank.
            CharSequence html = Html.fromHtml(suite_ambitus.suite);
            mTvNeighborhood.setText(html);
        }

        if (!StringUtils.isBlank(suite_ambitus.travel)) {
            mLlTransportation.setVisibility(View.VISIBLE);
            mTvTransportation.setText(suite_ambitus.travel);
        }

        return view;
    }

    private void navigateToMap() {
        ARouter.getInstance()
                .build("/customer/room/map/navi")
                .withObject("room", room)
                .navigation();
        AnalyticsHelper.getInstance().onEvent(context, "room_detail_map");
    }


    public void resumeMap() {
        if (mMapView != null) {
            try {
                mMapView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void pauseMap() {
        if (mMapView != null) {
            try {
                mMapView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The finally block clears mMapView even if onDestroy throws, so any later resume, pause or
     * destroy call becomes a no-op.
     */
    public void destroyMap() {
        if (mMapView != null) {
            try {
                mMapView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mMapView = null;
            }
        }
    }

}
