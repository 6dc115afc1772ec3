// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), written from this app's
// callers: a plain map stand-in that draws no map. It keeps the status (centre, zoom), the overlays
// and the info window the app sets, works out the visible bounds with a Web-Mercator projection of
// the view's size, and hands map events (loaded, status changes, taps on markers / on the map) to
// the listeners the app registered.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();

    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;
    private Point targetScreen;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean showMapPoi = true;
    private InfoWindow infoWindow;
    private boolean loaded;

    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void showMapPoi(boolean show) {
        this.showMapPoi = show;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
        if (loaded && callback != null) {
            final OnMapLoadedCallback cb = callback;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onMapLoaded();
                }
            });
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /** The current status; its bound is the area the view shows. */
    public MapStatus getMapStatus() {
        Point screen = screenOfTarget();
        // Rotation and overlook are always 0 in this stub, while the SDK's status carries the
        // map's current rotate and overlook angles.
        return new MapStatus(target, zoom, 0f, 0f, screen, visibleBounds(screen));
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update, OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    /**
     * Applied at once, with no animation; the SDK moves the map gradually and reports status
     * changes while it moves.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /**
     * The duration is ignored in this stub; the SDK animates over the given milliseconds.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        apply(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays on the map, bottom first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window != null && window.view != null) {
            mapView.showInfoWindowView(window.view);
        }
    }

    public void hideInfoWindow() {
        if (infoWindow != null && infoWindow.view != null) {
            mapView.hideInfoWindowView(infoWindow.view);
        }
        infoWindow = null;
    }

    // ---- used by MapView and the overlays ----

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    void moveToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
        }
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }

    void release() {
        clear();
        onMapLoadedCallback = null;
        onMapStatusChangeListener = null;
        onMarkerClickListener = null;
        onMapClickListener = null;
    }

    /** A tap at view coordinates: the topmost marker under it, else the map itself. */
    void onTap(float x, float y) {
        List<Overlay> ordered = new ArrayList<>(overlays);
        Collections.sort(ordered, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.zIndex < b.zIndex ? -1 : (a.zIndex == b.zIndex ? 0 : 1);
            }
        });
        for (int i = ordered.size() - 1; i >= 0; i--) {
            Overlay overlay = ordered.get(i);
            if (overlay instanceof Marker && overlay.visible && hits((Marker) overlay, x, y)) {
                if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick((Marker) overlay)) {
                    return;
                }
                break;
            }
        }
        // Taps never reach onMapPoiClick in this stub, which has no base-map points of interest;
        // the SDK calls it when a map POI is tapped.
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** A drag by (dx, dy) pixels: the centre moves the other way. */
    void onDrag(float dx, float dy, boolean first) {
        double[] world = toWorld(target, zoom);
        target = fromWorld(world[0] - dx, world[1] - dy, zoom);
        MapStatus status = getMapStatus();
        if (onMapStatusChangeListener != null) {
            if (first) {
                onMapStatusChangeListener.onMapStatusChangeStart(status);
                onMapStatusChangeListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
            }
            onMapStatusChangeListener.onMapStatusChange(status);
        }
        mapView.requestLayout();
    }

    void onDragEnd() {
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /** View coordinates of a position. */
    PointF toScreen(LatLng position) {
        Point screen = screenOfTarget();
        double[] center = toWorld(target, zoom);
        double[] p = toWorld(position, zoom);
        return new PointF((float) (screen.x + (p[0] - center[0])), (float) (screen.y + (p[1] - center[1])));
    }

    LatLng fromScreen(float x, float y) {
        Point screen = screenOfTarget();
        double[] center = toWorld(target, zoom);
        return fromWorld(center[0] + (x - screen.x), center[1] + (y - screen.y), zoom);
    }

    /**
     * Only the target, zoom and target screen point are taken from the update. Rotate and
     * overlook, which an SDK update can also set, are dropped. Start, change and finish then all
     * fire together in one posted run.
     */
    private void apply(MapStatusUpdate update, final int reason) {
        if (update == null || update.status == null) {
            return;
        }
        MapStatus s = update.status;
        if (s.target != null) {
            target = s.target;
        }
        if (!Float.isNaN(s.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, s.zoom));
        }
        targetScreen = s.targetScreen;
        mapView.requestLayout();
        final MapStatus status = getMapStatus();
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener == null) {
                    return;
                }
                listener.onMapStatusChangeStart(status);
                listener.onMapStatusChangeStart(status, reason);
                listener.onMapStatusChange(status);
                listener.onMapStatusChangeFinish(status);
            }
        });
    }

    private boolean hits(Marker marker, float x, float y) {
        if (marker.position == null) {
            return false;
        }
        PointF p = toScreen(marker.position);
        int w = 48;
        int h = 48;
        android.graphics.Bitmap bitmap = marker.icon == null ? null : marker.icon.getBitmap();
        if (bitmap != null) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        float left = p.x - w * marker.anchorX;
        float top = p.y - h * marker.anchorY;
        return x >= left && x <= left + w && y >= top && y <= top + h;
    }

    private int viewWidth() {
        int w = mapView.getWidth();
        return w > 0 ? w : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        int h = mapView.getHeight();
        return h > 0 ? h : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    private Point screenOfTarget() {
        return targetScreen != null ? new Point(targetScreen) : new Point(viewWidth() / 2, viewHeight() / 2);
    }

    private LatLngBounds visibleBounds(Point screen) {
        double[] center = toWorld(target, zoom);
        LatLng topLeft = fromWorld(center[0] - screen.x, center[1] - screen.y, zoom);
        LatLng bottomRight = fromWorld(center[0] + (viewWidth() - screen.x), center[1] + (viewHeight() - screen.y), zoom);
        return new LatLngBounds.Builder().include(topLeft).include(bottomRight).build();
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double[] toWorld(LatLng p, float zoom) {
        double size = worldSize(zoom);
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.latitude));
        double x = (p.longitude + 180.0) / 360.0 * size;
        double sin = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private static LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
