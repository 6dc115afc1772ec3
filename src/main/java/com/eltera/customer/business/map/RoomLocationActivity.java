/*
 * Shows a room's position on a map and lets the user start navigation to it. room is filled by
 * autowiring from the route's "room" extra. The map callback is registered in init only when room
 * is present, and onMapLoaded then centres the map, drops a marker and shows a tappable info
 * window. Lifecycle calls are forwarded to the MapView.
 */
package com.eltera.customer.business.map;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.eltera.customer.DKApplication;
import com.eltera.customer.R;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.ScreenUtils;
import com.eltera.lib.map.baidu.BaiduMapHelper;

/**
 * 房源定位导航页面
 */
@Route(path = "/customer/room/map/navi")
public class RoomLocationActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    //房源信息
    @Autowired(name = "room")
    RoomBean room;

    @BindView(R.id.mapView)
    MapView mMapView;

    private BaiduMap baiduMap;

    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_map_room_location;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {

    }

    /**
     * Without a room, no map-loaded callback is set, so onMapLoaded never runs; it can then read
     * room without a null check.
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setPageTitle(getString(R.string.room_detail_room_position));
        if (room != null) {
            baiduMap = mMapView.getMap();
            baiduMap.setOnMapLoadedCallback(this);
        }
    }

    @Override
    public void onMapLoaded() {
        //标记房源位置
        BaiduMapHelper.moveMapTo(baiduMap, room.getLatitude(), room.getLongitude(), 17.0F);
        BaiduMapHelper.addMarker(baiduMap, room.getLatitude(), room.getLongitude(), R.drawable.ic_map_location_red);
        //infowindow 提示房源信息
        View infoWindowView = LayoutInflater.from(this).inflate(R.layout.view_map_room_location_infowindow, null);
        infoWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转导航
                if (DKApplication.lastLocation != null && room != null) {
                    LatLng start = new LatLng(DKApplication.lastLocation.getLatitude(), DKApplication.lastLocation.getLongitude());
                    LatLng end = new LatLng(room.getLatitude(), room.getLongitude());
                    BaiduMapHelper.openNavigation(RoomLocationActivity.this, start, end);
                }
            }
        });
        // The window is anchored at the room's coordinates, with an offset of -20 dp converted to
        // pixels.
        InfoWindow infoWindow = new InfoWindow(infoWindowView, new LatLng(room.getLatitude(), room.getLongitude()), ScreenUtils.dpToPx(-20.0F));
        baiduMap.showInfoWindow(infoWindow);
    }

    @Override
    protected void onResume() {
        // Map errors on resume are printed and swallowed, so super.onResume still runs.
        try {
            if (mMapView != null) mMapView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            if (mMapView != null) mMapView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The finally block clears mMapView and closes navigation even when the map's onDestroy
        // throws, and the null check makes later lifecycle calls skip the map.
        try {
            if (mMapView != null) mMapView.onDestroy();
        } finally {
            mMapView = null;
            //关闭导航
            BaiduMapNavigation.finish(this);
        }
        super.onDestroy();
    }
}
