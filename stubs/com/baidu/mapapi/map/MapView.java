// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), written from this app's callers:
// a plain FrameLayout that draws no map. It owns the BaiduMap, reports the map loaded once it is
// attached to a window, turns taps into marker / map clicks and one-finger drags into status
// changes (when scroll gestures are on), and shows the info window's view at its position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean scaleControl = true;
    private boolean zoomControls = true;
    private View infoWindowView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (BitmapDescriptorFactory.context == null) {
            BitmapDescriptorFactory.context = context.getApplicationContext();
        }
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public final BaiduMap getMap() {
        return map;
    }

    /**
     * This only records the choice: the stub draws no scale bar, whereas the real MapView shows or
     * hides one.
     */
    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

    /**
     * This only records the choice: the stub draws no zoom buttons, whereas the real MapView shows
     * or hides them.
     */
    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    /**
     * Empty in this stub, like onPause below; the real MapView resumes its map rendering here and
     * pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                map.onLoaded();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves with two or more fingers are swallowed, because this stub has no pinch
                // zoom or rotation, which the real MapView supports.
                if (!map.getUiSettings().isScrollGesturesEnabled() || event.getPointerCount() > 1) {
                    return true;
                }
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.onDrag(event.getX() - lastX, event.getY() - lastY, true);
                } else if (dragging) {
                    map.onDrag(event.getX() - lastX, event.getY() - lastY, false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.onDragEnd();
                } else {
                    map.onTap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.onDragEnd();
                }
                return true;
            default:
                return true;
        }
    }

    void showInfoWindowView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        infoWindowView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindowView(View view) {
        if (view.getParent() == this) {
            removeView(view);
        }
        if (infoWindowView == view) {
            infoWindowView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (infoWindowView != null && window != null && window.position != null) {
            PointF p = map.toScreen(window.position);
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            int l = Math.round(p.x - w / 2f);
            int t = Math.round(p.y + window.yOffset - h);
            infoWindowView.layout(l, t, l + w, t + h);
        }
    }
}
