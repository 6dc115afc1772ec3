/*
 * Static helpers for the map screen: moving the camera, driving the MapView lifecycle, sliding
 * panels in and out, and parsing numbers. updateMap builds a MapStatus from a target and zoom and
 * animates the map to it. The lifecycle wrappers skip a null view and print, rather than throw,
 * exceptions from the map. The two animations pair up: hide fades and slides a view up by its
 * measured height then sets it GONE, and show makes it VISIBLE and reverses the motion.
 */
package com.eltera.customer.business.map_room.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;

public class MapUtils {

    public static void updateMap(BaiduMap baiduMap, LatLng target, float zoom, Point targetScreen) {
        // A null map or target leaves the camera where it is.
        if (target == null || baiduMap == null) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target);
        builder.zoom(zoom);
        // The screen anchor applies only at community zoom (16 and up); at 15, for example,
        // targetScreen is ignored and the target stays at the default anchor.
        if (zoom >= MapRoomController.zoomCommunityMin && targetScreen != null) {
            builder.targetScreen(targetScreen);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        Logger.d("map updateMap===>");
    }

    public static void resumeMap(MapView mapView) {
        if (mapView != null) {
            // Exceptions from the map SDK are printed and swallowed so a lifecycle call cannot
            // crash the screen.
            try {
                mapView.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void pauseMap(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void destroyMap(MapView mapView) {
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏动画.
     */
    public static void hideWithAnimation(final View view) {
        // Alpha goes 1 to 0 while the view slides up by its measured height; an unmeasured view
        // (height 0) only fades.
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder translationYValuesHolder = PropertyValuesHolder.ofFloat("translationY", 0, -view.getMeasuredHeight());
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaValuesHolder, translationYValuesHolder);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only on normal end; a cancelled hide leaves the view in its partly
                // faded state.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setDuration(250).start();
    }

    /**
     * 显示动画.
     */
    public static void showWithAnimation(final View view) {
        PropertyValuesHolder alphaValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        // Starts one measured height above its resting place and slides down to 0 while fading in.
        PropertyValuesHolder translationYValuesHolder = PropertyValuesHolder.ofFloat("translationY", -view.getMeasuredHeight(), 0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alphaValuesHolder, translationYValuesHolder);
        objectAnimator.setDuration(250);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored when the animation starts so a view previously set GONE
                // by hideWithAnimation can be seen during the slide.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * 安全转换[0.0D].
     *
     * @param value  值
     * @return double
     */
    public static double parseDoubleSafe(String value) {
        // Null or empty input, or text Double.parseDouble rejects such as "abc", returns 0.0;
        // "3.5" returns 3.5.
        double result = 0.0;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Double.parseDouble(value);
            } catch (Exception e) {

            }
        }
        return result;
    }

}
