/*
 * Wraps a Baidu LocationClient with a fixed default configuration and guarded start, stop and
 * option changes. create builds the client and applies the cached default option. setOption swaps
 * in another option, stopping the client first, and start must then be called to resume updates.
 * Listeners are registered on the same client. release stops the client and clears every field, so
 * it must be the last call, since only start and stop check for a null client afterwards.
 */
package com.eltera.lib.map.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationClientWrapper {
    /**
     * 定位客户端LocationClient
     */
    private LocationClient locationClient;

    /**
     * 定位配置option
     */
    private LocationClientOption defaultOption;

    /**
     * 当前使用命option
     */
    private LocationClientOption currentOption;
    
    public static LocationClientWrapper create(Context context, boolean notInterval) {
        return new LocationClientWrapper(context, notInterval);
    }

    private LocationClientWrapper(Context context, boolean notInterval) {
        // The default option is applied but currentOption is not set, so getCurrentOption returns
        // null until setOption succeeds.
        this.locationClient = new LocationClient(context);
        // 设置option
        this.locationClient.setLocOption(createOption(notInterval));
        
    }

    public LocationClientOption createOption(boolean notInterval) {
        // The default option is built only once per wrapper; later calls return it unchanged and
        // ignore notInterval. For example, after create(context, true), createOption(false) still
        // returns an option with no 3 s scan span.
        if (null == defaultOption) {
            defaultOption = new LocationClientOption();

            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
            defaultOption.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
            // With notInterval false, the client asks for a fix every 3 * 1000 = 3000 ms. With
            // true, the scan span is left at whatever the SDK option holds.
            if (!notInterval) {// 周期性定位
                defaultOption.setScanSpan(3 * 1000);// 可选，设置发起定位请求的间隔，int类型，单位ms如果设置为0，则代表单次定位，即仅定位一次
            }
            defaultOption.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
            defaultOption.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
            defaultOption.setNeedDeviceDirect(false);// 可选，设置是否需要设备方向结果
            defaultOption.setLocationNotify(false);// 可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
            defaultOption.setIgnoreKillProcess(true);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            // This second call overrides the true set a few lines above, so location describe ends
            // up off.
            defaultOption.setIsNeedLocationDescribe(false);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            defaultOption.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用


        }
        return defaultOption;
    }

    /**
     * 设置LocationClient当前使用option
     *
     * @param option
     * @return
     */
    public boolean setOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (null != option) {
            // A running client is stopped before the new option is applied, and it is not
            // restarted, so call start afterwards. A null option returns false and leaves the
            // client and currentOption as they were.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            currentOption = option;

            locationClient.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 获取当前使用option
     *
     * @return
     */
    public LocationClientOption getCurrentOption() {
        return currentOption;
    }


    /**
     * 注册定位回调监听
     *
     * @param listener
     * @return
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        // A null listener is ignored, and the method reports false.
        if (null != listener) {
            locationClient.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * 移除定位回调监听
     *
     * @param listener
     */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (null != listener) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置好参数后启动定位
     */
    public void start() {
        if (locationClient != null) {
            // A running client is stopped first, so start always begins a fresh session with
            // whichever option is currently set.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            locationClient.start();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * 获取wifi热点状态
     *
     * @return
     */
    public boolean requestHotSpotState() {
        return locationClient.requestHotSpotState();
    }

    /**
     * 释放定位资源
     */
    public void release(){
        try {
            locationClient.stop();
        } finally {
            locationClient = null;
            defaultOption = null;
            currentOption = null;
        }
    }
}
