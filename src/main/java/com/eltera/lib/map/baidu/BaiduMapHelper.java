/*
 * Turns Baidu location results into readable text and drives a BaiduMap and Baidu navigation.
 * describeLocation builds a multi-line report from a BDLocation, and addMarker and moveMapTo each
 * act on a map the caller passes in. openNavigation asks the package manager whether the Baidu Map
 * app is present. If it is, the route goes to the app, and if that app cannot navigate, a dialog
 * offers to fetch the latest app. If the app is absent, navigation falls back to the web. All
 * methods are static and keep no state besides the package-name constant.
 */
package com.eltera.lib.map.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.IllegalNaviArgumentException;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;

/**
 * {@link BaiduMap}辅助类
 */
public class BaiduMapHelper {

    /**
     * Package name that isBaiduMapInstalled looks up to find a launch intent for the Baidu Map
     * app.
     */
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    /**
     * Returns an empty string for a null location. Otherwise the report holds time, type,
     * coordinates, radius, address parts, indoor state, direction and POI names, each on its own
     * "label : value" line, followed by lines that depend on the location type.
     */
    public static String describeLocation(BDLocation location) {
        if (location == null) {
            return "";
        }

        StringBuffer sb = null;
        // A server-error result skips the whole report, so sb stays null and the method returns an
        // empty string, the same as for null input.
        if (location.getLocType() != BDLocation.TypeServerError) {
            // 256 is only the starting capacity; the buffer grows when the address and POI text
            // run longer.
            sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nlocType : ");
            sb.append(location.getLocType());
            sb.append("\nlocType description : ");
            sb.append(location.getLocTypeDescription());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            sb.append("\nCountryCode : ");
            sb.append(location.getCountryCode());
            sb.append("\nCountry : ");
            sb.append(location.getCountry());
            sb.append("\ncitycode : ");
            sb.append(location.getCityCode());
            sb.append("\ncity : ");
            sb.append(location.getCity());
            sb.append("\nDistrict : ");
            sb.append(location.getDistrict());
            sb.append("\nStreet : ");
            sb.append(location.getStreet());
            sb.append("\naddr : ");
            sb.append(location.getAddrStr());
            sb.append("\nUserIndoorState: ");
            sb.append(location.getUserIndoorState());
            sb.append("\nDirection(not all devices have value): ");
            sb.append(location.getDirection());
            sb.append("\nlocationdescribe: ");
            sb.append(location.getLocationDescribe());
            sb.append("\nPoi: ");
            // Each POI name is followed by a semicolon, so POIs named A and B give "Poi: A;B;". A
            // null or empty list leaves the Poi label with nothing after it.
            if (null != location.getPoiList() && !location.getPoiList().isEmpty()) {
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Poi poi = location.getPoiList().get(i);
                    sb.append(poi.getName() + ";");
                }
            }
            // A GPS fix adds speed, satellites, height, GPS accuracy status and a success line. A
            // network fix adds height only when it has an altitude, then the operator and a success
            // line. An offline fix adds only a success line. Server-error, network-exception and
            // criteria-exception results add a failure line. Any other type ends after the POI list
            // with no describe line.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ngps status : ");
                sb.append(location.getGpsAccuracyStatus());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                if (location.hasAltitude()) {// *****如果有海拔高度*****
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 单位：米
                }
                sb.append("\noperationers : ");// 运营商信息
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
        }
        return sb == null ? "" : sb.toString();
    }

    /**
     * 添加marker
     *
     * @param map
     * @param latitude
     * @param longitude
     * @param drawableId
     */
    public static void addMarker(BaiduMap map, double latitude, double longitude, int drawableId) {
        // The icon is built from a drawable resource id and added as a marker overlay at these
        // coordinates. The overlay object that addOverlay returns is discarded, so this helper
        // gives the caller no handle to remove the marker later.
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(drawableId);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor);
        map.addOverlay(options);
    }

    /**
     * 移动地图中心
     *
     * @param map
     * @param latitude
     * @param longitude
     * @param zoom
     */
    public static void moveMapTo(BaiduMap map, double latitude, double longitude, float zoom) {
        // Target and zoom go into one MapStatus and are applied in a single setMapStatus call, so
        // the centre and zoom change together.
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

    }

    /**
     * 打开百度地图导航
     *
     * @param activity
     * @param startLL
     * @param endLL
     */
    public static void openNavigation(final Activity activity, LatLng startLL, LatLng endLL) {
        // When the app is installed, the route is handed to it. If the installed app cannot
        // navigate, BaiduMapAppNotSupportNaviException leads to the dialog that offers to fetch
        // the latest app.
        if (isBaiduMapInstalled(activity)) {
            try {
                BaiduMapNavigation.openBaiduMapNavi(new NaviParaOption().startPoint(startLL).endPoint(endLL), activity);
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
                showInstallDialog(activity);
            }
        } else {
            try {
                NaviParaOption option = new NaviParaOption().startPoint(startLL).endPoint(endLL);
                // Web navigation is enabled before the web route is opened, because this branch
                // runs only when the app is not found.
                BaiduMapNavigation.setSupportWebNavi(true);
                BaiduMapNavigation.openWebBaiduMapNavi(option, activity);
            } catch (IllegalNaviArgumentException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * 是否安装百度地图apk
     *
     * @param context
     * @return
     */
    private static boolean isBaiduMapInstalled(Context context) {
        // A null context counts as not installed. The check asks the application context's package
        // manager for a launch intent, so an installed package without a launcher entry would also
        // read as not installed.
        if (context != null) {
            Intent launchIntent = context.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(BAIDU_MAP_PACKAGE);
            if (launchIntent != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * 显示安装对话框（未安装百度地图apk）
     *
     * @param activity
     */
    private static void showInstallDialog(final Activity activity) {
        // Both buttons dismiss the dialog, and only the positive one then calls
        // OpenClientUtil.getLatestBaiduMapApp. The title, message and button texts come from this
        // package's string resources, so the activity must be non-null and able to resolve them.
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.app_dialog_title))
                .setMessage(activity.getString(R.string.app_dialog_message))
                .setPositiveButton(activity.getString(R.string.app_dialog_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OpenClientUtil.getLatestBaiduMapApp(activity);
                    }
                }).setNegativeButton(activity.getString(R.string.app_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
