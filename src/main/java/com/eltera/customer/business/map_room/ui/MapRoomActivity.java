/*
 * Shows a Baidu map on which listings appear as markers at three zoom-dependent levels, plus a
 * bottom-sheet list of rooms for a tapped community marker. When a pan or zoom finishes, the
 * cached zoom and centre are refreshed and the controller is asked for data within half the
 * visible diagonal. Its info callback feeds drawing, which removes cached markers missing from the
 * new batch and adds new ones keyed by a level prefix plus id. Marker taps either zoom in or, at
 * community level, select the marker and load its rooms. City changes, search results and window
 * focus move the camera through delayed Handler messages.
 */
package com.eltera.customer.business.map_room.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.eltera.customer.R;
import com.eltera.customer.business.map_room.contract.MapRoomInfoCallback;
import com.eltera.customer.business.map_room.contract.MapRoomSearchCallback;
import com.eltera.customer.business.map_room.contract.ViewChangeListener;
import com.eltera.customer.business.map_room.bean.DescriptorType;
import com.eltera.customer.business.map_room.bean.LevelType;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.bean.MapRoomSearchResponse;
import com.eltera.customer.business.map_room.util.MapRoomController;
import com.eltera.customer.business.map_room.util.MapUtils;
import com.eltera.customer.business.map_room.util.MarkerFactory;
import com.eltera.customer.business.map_room.cell.MapRoomListCell;
import com.eltera.customer.business.map_room.cell.MapRoomToolbarCell;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.event.CityEvent;
import com.eltera.lib.common.annotation.EventBusRegistered;
import com.eltera.lib.common.base.BaseActivity;
import com.eltera.lib.common.util.StringUtils;
import com.eltera.lib.common.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图找房页面
 */
@EventBusRegistered
@Route(path = "/customer/map/room")
public class MapRoomActivity extends BaseActivity {


    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * Overlay above the map. Its touch listener returns false to let a touch pass to the views
     * below, and its background and alpha follow the list sheet's slide.
     */
    @BindView(R.id.cover)
    View mCover;
    @BindView(R.id.titleBar)
    MapRoomToolbarCell mCellToolbar;
    @BindView(R.id.cell_list)
    MapRoomListCell mCellList;

    /**
     * Screen size in pixels, read once in init. height is compared with raw touch Y and the list's
     * peek height, so both are in full-screen coordinates.
     */
    private int height;
    private int width;
    /**
     * Cover colours resolved in init: transparent while the sheet is closed, the shade colour
     * while it slides open.
     */
    private int transparent;
    private int shade;
    private BaiduMap mBaiduMap;

    private Activity mActivity;
    /**
     * Community marker last shown as current. On the next community tap, or when the sheet hides,
     * its icon is reset to the visited style.
     */
    private Marker mLastMarker;


    /**
     * Zoom mirrored from the map by updateState. Every level decision (request cut-off, key
     * prefix, tap behaviour, icon type) reads this value at the moment it runs, including when
     * drawing handles a later response.
     */
    public float mCurrentZoom = 12f;
    /**
     * Camera centre. It is set from cached or event coordinates in initCityID, overwritten by
     * updateState, and read by MSG_CITY_MAP to recentre.
     */
    private LatLng mCurrentLatLng = null;

    private String mCityName;
    private String mCityID;
    /**
     * Half the visible bounds' diagonal in metres, sent with each request. It keeps its last value
     * when the map reports no bounds.
     */
    public int mRadius = 0;
    /**
     * Keyword returned by the search screen under request code 10.
     */
    private String mSearchKey;

    /**
     * One controller shared with the toolbar and list cells. It also receives both result
     * callbacks registered in initListener.
     */
    private MapRoomController mService = new MapRoomController();


    private BaiduMap.OnMapStatusChangeListener mOnMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        // updateState runs first so requestData's level check sees the new zoom, then markers are
        // requested around the final centre.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            Logger.d("map onMapStatusChangeFinish===>");
            updateState();
            if (mapStatus != null) {
                requestData(mapStatus.target);
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // During a gesture only the cached zoom and centre change; no request is made until
            // the change finishes.
            updateState();
        }
    };
    private BaiduMap.OnMarkerClickListener mOnMarkerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // What a tap does depends on the level of the cached zoom; see updateMarker.
            updateMarker(marker);
            return false;
        }
    };
    private BaiduMap.OnMapLoadedCallback mOnMapLoadedListener = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            // First request once the map has loaded, so markers show without waiting for the user
            // to move the map.
            updateState();
            if (mBaiduMap.getMapStatus() != null && mBaiduMap.getMapStatus().target != null) {
                requestData(mBaiduMap.getMapStatus().target);
            }
        }
    };
    private View.OnTouchListener mCoverTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            /*
             * 1.列表未打开时，触摸事件交由 map view 处理
             *
             * 2.列表展开时，覆盖层消费所有触摸事件，抬起时关闭列表
             *
             * 3.列表未展开时，列表上方区域的事件交由 map view 处理
             *
             * */

            boolean isConsume = true;
            if (mCellList.isSheetOpen()) {
                if (mCellList.isExpanded()) {
                    // While expanded, every touch on the cover is consumed. Only the finger lift
                    // hides the list, so touches never reach the map underneath.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        mCellList.hide();
                    }
                } else {
                    // Sheet open but collapsed to its peek: touches above the peek strip pass
                    // through to the map, and touches over the strip are consumed. With height
                    // 1920 and peek 400, the cut-off is raw Y 1520.
                    if (motionEvent.getRawY() < height - mCellList.getPeekHeight()) {
                        isConsume = false;
                    }
                }
            } else {
                // With the sheet closed, the cover consumes nothing and the map gets every touch.
                isConsume = false;
            }
            return isConsume;
        }
    };
    private ViewChangeListener mSlideListener = new ViewChangeListener() {
        @Override
        public void onViewHeightChanged(@NonNull View view, int newState) {

            switch (newState) {
                // Toolbar hides when the sheet settles at its peek and comes back once the sheet
                // is hidden.
                case BottomSheetBehavior.STATE_COLLAPSED:
                    MapUtils.hideWithAnimation(mCellToolbar);
                    break;
                case BottomSheetBehavior.STATE_HIDDEN:
                    MapUtils.showWithAnimation(mCellToolbar);

                    // 取消标记的选定状态
                    mCurrSelected = null;
                    // mCurrSelected is cleared first so a later redraw no longer uses the current
                    // icon. Passing null then only reverts mLastMarker to the visited icon at
                    // community level; at other levels nothing happens.
                    updateMarker(null);
                    break;
            }
        }

        @Override
        public void onViewAlphaChanged(@NonNull View view, float v) {
            // A positive offset shows the shade with alpha clamped to [0, 1], so 1.3 becomes 1.
            // Zero or a negative offset makes the cover transparent.
            if (v > 0) {
                mCover.setBackgroundColor(shade);

                v = Math.max(0, Math.min(1, v)); // the value must in range [0.0, 1.0]
                mCover.setAlpha(v);
            } else {
                mCover.setBackgroundColor(transparent);
            }
        }
    };
    private MapRoomInfoCallback mUIMarkerListener = new MapRoomInfoCallback() {
        @Override
        public void onInfoLoaded(List<MapRoomInfoResponse> list) {
            // Each batch of marker data goes straight to drawing. The error callback does nothing,
            // so the markers already drawn stay.
            drawing(list);
        }

        @Override
        public void onError(String message, String code) {

        }
    };
    private MapRoomSearchCallback mUISearchListener = new MapRoomSearchCallback() {
        @Override
        public void onSearchLoaded(MapRoomSearchResponse response) {


            // The search result is handed to mHandler as MSG_SEARCH_MAP after 300 ms; the camera
            // move is chosen there.
            Message msg = Message.obtain();
            msg.what = MSG_SEARCH_MAP;
            msg.obj = response;

            mHandler.sendMessageDelayed(msg, 300);
        }

        @Override
        public void onError(String message, String code) {

            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
        }
    };
    /**
     * Set when the camera should be centred on the cached city. The next focus gain in
     * dispatchForFrom consumes it.
     */
    private boolean isNeedFixLocation = false;


    /**
     * Markers on the map keyed by level prefix plus id, e.g. "T3_42". A key's presence stops
     * drawingData from adding that marker again. The map overlays and this cache are always
     * cleared together.
     */
    private HashMap<String, Marker> mMarkerCache = new HashMap<>();
    /**
     * Keys of every community tapped so far. Nothing here removes them, so a redrawn marker keeps
     * the visited icon.
     */
    private HashSet<String> mCommunitySelected = new HashSet<>();
    private final String FLAG_T1 = "T1_";
    private final String FLAG_T2 = "T2_";
    private final String FLAG_T3 = "T3_";
    /**
     * Key of the community marker shown as current, or null once the sheet is hidden. A redraw
     * uses it to pick the current icon.
     */
    private String mCurrSelected;
    /**
     * Bundle key under which each community marker carries its response; updateMarker reads it
     * back on tap.
     */
    private String BUNDLE_KEY_EXTRA = "BUNDLE_KEY_EXTRA";
    /**
     * Armed by a city event and cleared by dispatchForFrom after the recentre is queued.
     */
    private boolean isValidForCity = false;
    /**
     * Armed by a successful search result and cleared by dispatchForFrom.
     */
    private boolean isValidForSearch = false;
    /**
     * What codes for mHandler; each is sent with a 300 ms delay.
     */
    private final int MSG_CITY_MAP = 1;
    private final int MSG_SEARCH_MAP = 2;
    private final int MSG_NEED_FIX_LOCATION = 3;


    @Override
    public void getIntentExtras(@NonNull Bundle bundle) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_map_room;
    }

    @Override
    public void init(@Nullable Bundle bundle) {
        // Views must be bound before the map is taken from mMapView and before the helpers below
        // touch the cells.
        ButterKnife.bind(this);
        mBaiduMap = mMapView.getMap();
        mActivity = this;
        init();
        initListener();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness() {
    }

    private void init() {
        setSwipeBackEnable(false);
        // 获取屏幕宽高
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;

        transparent = ContextCompat.getColor(this, android.R.color.transparent);
        shade = ContextCompat.getColor(this, R.color.dropdown_black_p50);

        // Starts from the cached city centre, which also sets isNeedFixLocation for the first
        // focus gain.
        initCityID(null);

        UiSettings mapUiSettings = mBaiduMap.getUiSettings();

        // 设置地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置是否显示底图标注
        mBaiduMap.showMapPoi(true);
        // 设置是否允许缩放手势
        mapUiSettings.setZoomGesturesEnabled(true);
        // 设置是否允许拖拽手势
        mapUiSettings.setScrollGesturesEnabled(true);
        // 设置是否允许旋转手势
        mapUiSettings.setRotateGesturesEnabled(false);
        // 设置是否允许俯视手势
        mapUiSettings.setOverlookingGesturesEnabled(false);
        // 设置是否显示比例尺控件
        mMapView.showScaleControl(true);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
    }

    private void initListener() {
        // Wires controller results to this activity and map events to the listeners above, then
        // hands the same controller to both cells.
        mService.setInfoCallback(mUIMarkerListener);
        mService.setSearchCallback(mUISearchListener);

        // 设置地图改变监听
        mBaiduMap.setOnMapStatusChangeListener(mOnMapStatusChangeListener);
        // 设置地图标记监听
        mBaiduMap.setOnMarkerClickListener(mOnMarkerListener);
        // 设置地图加载完成监听
        mBaiduMap.setOnMapLoadedCallback(mOnMapLoadedListener);
        // 遮罩层触摸监听
        mCover.setOnTouchListener(mCoverTouchListener);
        // 列表滑动状态监听
        mCellList.setSildeListener(mSlideListener);

        mCellToolbar.setService(mService);
        mCellList.setService(mService);


    }

    /**
     * Reloads the cached city id and name. Given coordinates become the centre; otherwise the
     * cached latitude and longitude are parsed and a recentre is flagged. A null or non-numeric
     * cached value throws before the flag is set, so only the log records it and mCurrentLatLng
     * keeps its old value.
     */
    private void initCityID(LatLng latLngFromSearch) {
        mCityID = CityPrefs.getCachedCityId();
        mCityName = CityPrefs.getCachedCityName();


        try {
            if (latLngFromSearch != null) {
                mCurrentLatLng = latLngFromSearch;
            } else {
                mCurrentLatLng = new LatLng(Double.valueOf(CityPrefs.getCachedCityLatitude()), Double.valueOf(CityPrefs.getCachedCityLongitude()));
                isNeedFixLocation = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toolbar always shows the cached city name, even when the coordinates came from a
        // city event.
        mCellToolbar.setCityName(mCityName);
    }

    private void updateMarker(Marker marker) {

        // District and business taps zoom to 15 and 17 around the marker. At community level the
        // previous current marker reverts to the visited icon, then the tapped one becomes
        // current, opens its list and is centred.
        switch (mService.toLevelType(mCurrentZoom)) {

            case DISTRICT:
                // 行政区域 ->商圈 更新地图状态
                if (marker != null) {
                    MapUtils.updateMap(mBaiduMap, marker.getPosition(), 15, null);
                }
                break;
            case BUSINESS:
                // 商圈->小区 更新地图状态
                if (marker != null) {
                    MapUtils.updateMap(mBaiduMap, marker.getPosition(), 17, null);
                }
                break;
            case COMMUNITY:
                // 小区，动态处理点击逻辑，比较复杂
                // 1.旧标记取消选定状态
                if (mLastMarker != null) {
                    Bundle extraInfo = mLastMarker.getExtraInfo();
                    if (extraInfo != null) {
                        // Only community markers carry this response; markers without it keep
                        // their icon.
                        MapRoomInfoResponse response = (MapRoomInfoResponse) extraInfo.getSerializable(BUNDLE_KEY_EXTRA);
                        if (response != null) {
                            mLastMarker.setIcon(MarkerFactory.createMarker(mActivity, DescriptorType.COMMUNITY_ED, response));
                        }
                    }
                }
                // 2.当前标记选定
                if (marker != null) {
                    // Raised above overlapping markers so the current one stays visible.
                    marker.setToTop();

                    Bundle extraInfo = marker.getExtraInfo();
                    if (extraInfo != null) {
                        MapRoomInfoResponse response = (MapRoomInfoResponse) extraInfo.getSerializable(BUNDLE_KEY_EXTRA);
                        if (response != null) {
                            // Stored both as visited and as current, so a redraw after panning
                            // rebuilds the marker with the current icon.
                            mCommunitySelected.add(FLAG_T3 + response.getId());
                            mCurrSelected = FLAG_T3 + response.getId();
                            marker.setIcon(MarkerFactory.createMarker(mActivity, DescriptorType.COMMUNITY_CUR, response));

                            openCommunityList(response.getTitle(), response.getId());
                        }
                    }

                    // 3.定位（在屏幕范围内）
                    int offsetY = height - mCellList.getPeekHeight();
                    MapUtils.updateMap(mBaiduMap, marker.getPosition(), mCurrentZoom, new Point(width / 2, offsetY / 2));

                    // 4.更新旧标记
                    mLastMarker = marker;
                }
                break;
        }
    }



    private void openCommunityList(String communityName, int communityId) {
        // The community id is sent as a string, and page 1 is requested.
        mCellList.loadRooms(communityName, mCityID, String.valueOf(communityId), 1);
    }

    private void updateState() {
        MapStatus mapState = mBaiduMap.getMapStatus();
        // A null status leaves the cached zoom and centre unchanged.
        if (mapState != null) {
            mCurrentZoom = mapState.zoom;
            mCurrentLatLng = mapState.target;
        }
    }

    /**
     * <p>请求标记<p/>
     * <p>1.清理不可见的标记数据<p/>
     * <p>  2.请求新的标记数据<p/>
     *
     * @param latLng 中心点
     */
    public void requestData(LatLng latLng) {

        // 如果当前等级不在指定范围内，清空所有标记
        if (mService.toLevelType(mCurrentZoom) == LevelType.NONE) {
            // Outside every known level, all overlays and the cache are dropped together, so the
            // cache never refers to removed markers.
            mBaiduMap.clear();
            mMarkerCache.clear();
            return;
        }

        // 计算半径
        MapStatus mapState = mBaiduMap.getMapStatus();
        if (mapState != null) {
            LatLngBounds latLngBounds = mapState.bound;
            if (latLngBounds != null) {
                // A northeast-to-southwest distance of 8000.9 m gives mRadius 4000; the cast drops
                // the fraction.
                mRadius = (int) (DistanceUtil.getDistance(latLngBounds.northeast, latLngBounds.southwest) / 2);
            }
        }
        // Sends the current zoom, city id, the given centre and the radius.
        mService.requestMapRooms(mCurrentZoom, mCityID, latLng, mRadius);
    }

    /**
     * <p>绘制标记<p/>
     * <p>1.清理无效的数据<p/>
     * <p>  2.绘制有效的数据<p/>
     *
     * @param response 标记数据
     */
    public void drawing(List<MapRoomInfoResponse> response) {
        // A null or empty batch removes every marker and clears the cache.
        if (response == null || response.size() == 0) {
            mBaiduMap.clear();
            mMarkerCache.clear();
            return;
        }
        // verifyData must run first. It removes stale markers from the map and cache, so
        // drawingData's containsKey checks skip only markers that are still valid.
        verifyData(response);
        drawingData(response);
    }

    /**
     * Builds prefixed keys for the batch at the current level and removes every cached marker
     * whose key is absent. At district level, a cache {T1_3, T1_5} with batch ids 5 and 7 keeps
     * T1_5 and removes T1_3. After a level change no old key matches, so all old markers go. At
     * level NONE nothing is removed.
     */
    private void verifyData(List<MapRoomInfoResponse> responses) {
        HashSet<String> mapData = new HashSet<>();
        String flag = null;
        LevelType currLevelType = mService.toLevelType(mCurrentZoom);

        // 获取标记前缀
        if (currLevelType == LevelType.DISTRICT) {
            flag = FLAG_T1;
        } else if (currLevelType == LevelType.BUSINESS) {
            flag = FLAG_T2;
        } else if (currLevelType == LevelType.COMMUNITY) {
            flag = FLAG_T3;
        } else {
            return;
        }
        // 构建有效的数据
        for (MapRoomInfoResponse response : responses) {
            mapData.add(String.valueOf(flag + response.getId()));
        }

        // 清理无效的数据
        if (mMarkerCache != null && mMarkerCache.size() > 0) {
            Iterator<Map.Entry<String, Marker>> iterator = mMarkerCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Marker> entry = iterator.next();
                if (entry == null) {
                    continue;
                }
                String key = entry.getKey();
                if (!mapData.contains(key)) {
                    Marker marker = entry.getValue();
                    if (marker != null) {
                        marker.remove();
                    }
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the map is walked.
                    iterator.remove();
                }
            }
        }
    }

    private void drawingData(List<MapRoomInfoResponse> responses) {
        for (MapRoomInfoResponse response : responses) {

            if (response != null) {

                MarkerOptions markerOptions = new MarkerOptions();
                double latitude = MapUtils.parseDoubleSafe(response.getLat());
                double longitude = MapUtils.parseDoubleSafe(response.getLng());
                LatLng latLng = null;
                // Items whose parsed latitude or longitude is not positive are skipped, so they
                // never get a marker.
                if (latitude > 0 && longitude > 0) {
                    latLng = new LatLng(latitude, longitude);
                }
                if (latLng == null) {
                    continue;
                }
                markerOptions.position(latLng);

                // The level is read from the zoom at draw time, so keys match what verifyData just
                // kept.
                switch (mService.toLevelType(mCurrentZoom)) {
                    default:
                        break;
                    case DISTRICT:
                        // 判断标记是否已经绘制
                        if (!mMarkerCache.containsKey(String.valueOf(FLAG_T1 + response.getId()))) {
                            markerOptions.icon(MarkerFactory.createMarker(mActivity, DescriptorType.DISTRICT, response));
                            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                            mMarkerCache.put(String.valueOf(FLAG_T1 + response.getId()), marker);
                        }
                        break;
                    case BUSINESS:
                        // 判断标记是否已经绘制
                        if (!mMarkerCache.containsKey(String.valueOf(FLAG_T2 + response.getId()))) {
                            markerOptions.icon(MarkerFactory.createMarker(mActivity, DescriptorType.BUSINESS, response));
                            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                            mMarkerCache.put(String.valueOf(FLAG_T2 + response.getId()), marker);
                        }
                        break;

                    case COMMUNITY:
                        // 判断标记是否已经绘制
                        if (!mMarkerCache.containsKey(String.valueOf(FLAG_T3 + response.getId()))) {


                            // 最后的选定
                            if (TextUtils.equals(String.valueOf(FLAG_T3 + response.getId()), mCurrSelected)) {
                                markerOptions.icon(MarkerFactory.createMarker(mActivity, DescriptorType.COMMUNITY_CUR, response));

                            } else if (mCommunitySelected.contains(String.valueOf(FLAG_T3 + response.getId()))) {
                                // 曾选定
                                markerOptions.icon(MarkerFactory.createMarker(mActivity, DescriptorType.COMMUNITY_ED, response));
                            } else {
                                // 正常
                                markerOptions.icon(MarkerFactory.createMarker(mActivity, DescriptorType.COMMUNITY_NOR, response));
                            }
                            // The response is attached only to community markers; updateMarker
                            // needs it to restyle the marker and open its list.
                            Bundle extraInfo = new Bundle();
                            extraInfo.putSerializable(BUNDLE_KEY_EXTRA, response);
                            markerOptions.extraInfo(extraInfo);
                            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
                            mMarkerCache.put(String.valueOf(FLAG_T3 + response.getId()), marker);
                        }
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CityEvent event) {
        // A chosen city clears the search text, arms isValidForCity and centres on the city's
        // coordinates. Unparseable coordinates throw before initCityID runs, so the previous city
        // id, name and centre stay.
        if (event != null && event.cityBean != null) {
            isValidForCity = true;
            mCellToolbar.setSearchContent("");
            try {

                initCityID(new LatLng(Double.valueOf(event.cityBean.latitude), Double.valueOf(event.cityBean.longitude)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Only RESULT_OK with data arms isValidForSearch. A missing extra yields a null
                // key, which dispatchForFrom treats as blank.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    isValidForSearch = true;
                    mSearchKey = data.getStringExtra("searchKeywords");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        MapUtils.resumeMap(mMapView);
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus gain. dispatchForFrom acts only when a flag and controller level
        // match, and otherwise just resets the level.
        if (hasFocus) {
            dispatchForFrom();
        }
        super.onWindowFocusChanged(hasFocus);
    }


    private void dispatchForFrom() {
        //  需要定位到当前城市
        if (isNeedFixLocation) {

            // The flag is cleared as soon as the move is queued, so a later focus gain does not
            // queue it again.
            mHandler.sendEmptyMessageDelayed(MSG_NEED_FIX_LOCATION, 300);

            isNeedFixLocation = false;
        } else
            //  选择城市后返回
            if (mService.getLevel() == 1001 && isValidForCity) {
                mHandler.sendEmptyMessageDelayed(MSG_CITY_MAP, 300);

                mService.setLevel(MapRoomController.levelNone);
                isValidForCity = false;
            } else
                // 搜索后返回
                if (mService.getLevel() == 1002 && isValidForSearch) {
                    // A non-blank keyword starts a search whose result arrives through
                    // mUISearchListener. A blank one shows the empty text and returns to the
                    // cached city centre.
                    if (!StringUtils.isBlank(mSearchKey)) {
                        mCellToolbar.setSearchContent(mSearchKey);
                        mService.searchRooms(mCityID, mSearchKey);
                    } else {
                        mCellToolbar.setSearchContent(mSearchKey);

                        initCityID(null);
                        mHandler.sendEmptyMessageDelayed(MSG_NEED_FIX_LOCATION, 300);

                        // initCityID(null) has just set this flag. It is cleared because the
                        // recentre message is already queued.
                        isNeedFixLocation = false;
                    }
                    mService.setLevel(MapRoomController.levelNone);
                    isValidForSearch = false;
                } else
                    // 已在地图
                    if (mService.getLevel() == 1003) {
                        mService.setLevel(MapRoomController.levelNone);
                    } else {
                        mService.setLevel(MapRoomController.levelNone);
                    }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Runs on the main thread, since the Handler is created with the activity's looper.
            switch (msg.what) {

                default:

                    break;
                case MSG_SEARCH_MAP:


                    MapRoomSearchResponse searchResponse = (MapRoomSearchResponse) msg.obj;
                    if (searchResponse != null) {

                        LatLng latLng = null;
                        if (searchResponse.getDatas() != null && searchResponse.getDatas().size() > 0) {
                            MapRoomInfoResponse infoResponse = searchResponse.getDatas().get(0);
                            if (infoResponse != null) {
                                double latitude = MapUtils.parseDoubleSafe(infoResponse.getLat());
                                double longitude = MapUtils.parseDoubleSafe(infoResponse.getLng());
                                if (latitude > 0 && longitude > 0) {
                                    latLng = new LatLng(latitude, longitude);
                                }
                            }
                        }
                        // The first hit's coordinates plus the response level choose zoom 13, 15
                        // or 17. No positive coordinates, or an unmatched level, shows the
                        // not-found toast instead; a null response does nothing.
                        if (latLng != null && searchResponse.getLevel() == LevelType.DISTRICT.getType().intValue()) {
                            // 查询到行政区
                            MapUtils.updateMap(mBaiduMap, latLng, 13, null);
                        } else if (latLng != null && searchResponse.getLevel() == LevelType.BUSINESS.getType().intValue()) {
                            // 查询到商圈
                            MapUtils.updateMap(mBaiduMap, latLng, 15, null);
                        } else if (latLng != null && searchResponse.getLevel() == LevelType.COMMUNITY.getType().intValue()) {
                            // 查询到小区
                            MapUtils.updateMap(mBaiduMap, latLng, 17, null);
                        } else {
                            ToastUtils.show("找不到与您输入相匹配的结果");
                        }

                    }


                    break;


                case MSG_NEED_FIX_LOCATION:

                    try {
                        // The cached city coordinates are read again when the message runs and
                        // centred at zoom 12. A parse failure is only logged.
                        LatLng latLng = new LatLng(Double.valueOf(CityPrefs.getCachedCityLatitude()), Double.valueOf(CityPrefs.getCachedCityLongitude()));
                        MapUtils.updateMap(mBaiduMap, latLng, 12, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;

                case MSG_CITY_MAP:

                    // Zoom 12 matches the initial mCurrentZoom value.
                    if (mCurrentLatLng != null) {
                        MapUtils.updateMap(mBaiduMap, mCurrentLatLng, 12, null);
                    }


                    break;

            }
        }

    };

    @Override
    protected void onPause() {
        MapUtils.pauseMap(mMapView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MapUtils.destroyMap(mMapView);
        super.onDestroy();
    }


}
