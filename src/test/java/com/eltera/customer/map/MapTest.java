/*
 * Tests the map room search screen and the room location screen, which use the Baidu map, on a
 * fixed screen size so that map-to-screen projection is the same on every run. Markers are read
 * from the map's overlays and compared within 1e-4 degrees. Taps project a LatLng through
 * BaiduMap's non-public toScreen and dispatch DOWN and UP at that spot. The controller test uses
 * MapRoomController without any screen, collecting answers through its callback.
 */
package com.eltera.customer.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.eltera.customer.DKApplication;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.map.RoomLocationActivity;
import com.eltera.customer.business.map_room.bean.MapRoomInfoResponse;
import com.eltera.customer.business.map_room.contract.MapRoomInfoCallback;
import com.eltera.customer.business.map_room.ui.MapRoomActivity;
import com.eltera.customer.business.map_room.util.MapRoomController;
import com.eltera.customer.business.room.RoomBean;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Map room search (/customer/map/room) and a room's location with navigation (/customer/room/map/navi).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxxhdpi")
public class MapTest {

    private static List<LatLng> markers(BaiduMap map) {
        List<LatLng> out = new ArrayList<>();
        // Only Marker overlays are kept, in the map's overlay order; other overlay kinds are
        // skipped.
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) out.add(((Marker) o).getPosition());
        }
        return out;
    }

    private static boolean near(LatLng p, double lat, double lng) {
        // 1e-4 degrees is roughly 11 m of latitude, tight enough to tell districts, business areas
        // and rooms apart.
        return Math.abs(p.latitude - lat) < 1e-4 && Math.abs(p.longitude - lng) < 1e-4;
    }

    private static boolean hasMarkerAt(BaiduMap map, double lat, double lng) {
        for (LatLng p : markers(map)) {
            if (near(p, lat, lng)) return true;
        }
        return false;
    }

    /** A finger tap on the map view where the position is shown. */
    private static void tap(MapView view, LatLng position) throws Exception {
        // getDeclaredMethod sees only methods declared on BaiduMap itself, and setAccessible is
        // needed because toScreen is not public.
        Method toScreen = BaiduMap.class.getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        PointF p = (PointF) toScreen.invoke(view.getMap(), position);
        long t = SystemClock.uptimeMillis();
        // Both events land 10 pixels above the projected point, 50 ms apart and without movement,
        // so they read as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 10, 0));
    }

    private static MapRoomActivity openMap() throws Exception {
        // A plain activity gives the router a context to start the map screen from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerRouter.openRoomMap(from);
        Activity map = Host.next(3000);
        assertTrue(map instanceof MapRoomActivity);
        // The focus gain is delivered by hand; the idle below then runs the delayed re-centring it
        // schedules.
        map.onWindowFocusChanged(true);
        // the focus gain re-centres the map on the city 300 ms later (looper clock): let it happen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return (MapRoomActivity) map;
    }

    @Test
    public void theMapShowsTheDistrictsAndAMarkerTapGoesToTheirBusinessAreas() throws Exception {
        MapRoomActivity activity = openMap();
        MapView mapView = activity.findViewById(R.id.mapView);
        BaiduMap map = mapView.getMap();
        // Beijing's rooms lie in three districts: Chaoyang (two rooms), Changping and Haidian
        TestSupport.waitFor("district markers", () -> markers(map).size() == 3);
        // Two of the three district positions are checked; the first one is tapped next.
        assertTrue(hasMarkerAt(map, 39.9525, 116.4655));
        assertTrue(hasMarkerAt(map, 40.071, 116.336));

        for (LatLng p : markers(map)) {
            // The tap uses the marker's own position from the list, not the literal, so the
            // projection hits the marker exactly.
            if (near(p, 39.9525, 116.4655)) tap(mapView, p);
        }
        // one level down: zoomed to 15 on the district, its two business areas (Wangjing, Guomao)
        TestSupport.waitFor("business markers", () -> hasMarkerAt(map, 39.996, 116.470) && hasMarkerAt(map, 39.909, 116.461));
        // Zoom 15 with exactly two markers shows that the district markers have been replaced, not
        // added to.
        assertEquals(15f, map.getMapStatus().zoom, 0.01);
        assertEquals(2, markers(map).size());

        // and down to Wangjing's community, whose tap lists its rooms
        for (LatLng p : markers(map)) {
            if (near(p, 39.996, 116.470)) tap(mapView, p);
        }
        // At zoom 17 one marker is left, at the same position as the business area that was
        // tapped.
        TestSupport.waitFor("community marker", () -> Math.abs(map.getMapStatus().zoom - 17f) < 0.01
                && markers(map).size() == 1 && hasMarkerAt(map, 39.996, 116.470));
        // Tapping that only marker lists the community's rooms in the activity, one of which shows
        // 3800.
        tap(mapView, markers(map).get(0));
        TestSupport.waitFor("the community's room", () -> Host.visibleTexts(activity).contains("3800"));
    }

    @Test
    public void aSearchMovesTheMapToTheFoundPlace() throws Exception {
        MapRoomActivity activity = openMap();
        activity.findViewById(R.id.content_click).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // the search screen, opened for result 10 (the router starts it on the main thread later)
        final ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        TestSupport.waitFor("search opened", () -> {
            opened[0] = shadow.getNextStartedActivityForResult();
            return opened[0] != null && opened[0].requestCode == 10;
        });
        Intent search = opened[0].intent;
        // The search result carries the keyword; the focus change that follows lets the activity
        // act on it.
        shadow.receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("searchKeywords", "海淀"));
        activity.onWindowFocusChanged(true);

        BaiduMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        // The move is complete when the map is centred near Haidian and zoomed to 13.
        TestSupport.waitFor("moved to Haidian", () -> near(map.getMapStatus().target, 39.992, 116.337)
                && Math.abs(map.getMapStatus().zoom - 13f) < 0.01);
    }

    @Test
    public void theControllerAsksForNothingBelowTheDistrictZoomAndCountsTheRooms() {
        MapRoomController controller = new MapRoomController();
        // Each callback delivery adds one list; errors are ignored, so a failed request shows up
        // only as a missing answer.
        final List<List<MapRoomInfoResponse>> answers = new ArrayList<>();
        controller.setInfoCallback(new MapRoomInfoCallback() {
            @Override
            public void onInfoLoaded(List<MapRoomInfoResponse> result) {
                answers.add(result);
            }

            @Override
            public void onError(String message, String code) {
            }
        });
        LatLng beijing = new LatLng(39.915, 116.404);
        // Same city code, centre and radius at two zoom levels; exactly one answer is expected
        // from the pair.
        controller.requestMapRooms(11f, "110100", beijing, 5000);
        controller.requestMapRooms(12.5f, "110100", beijing, 5000);
        TestSupport.waitFor("district answer", () -> answers.size() == 1);
        for (MapRoomInfoResponse district : answers.get(0)) {
            // Only the district titled 朝阳 has its room count checked; the others are counted in
            // the size check below.
            if ("朝阳".equals(district.getTitle())) assertEquals("2套", district.getRoom_num_desc());
        }
        assertEquals(3, answers.get(0).size());
    }

    @Test
    public void theRoomLocationShowsTheRoomAndNavigatesToIt() throws Exception {
        // The room's coordinates are strings in the JSON, and the marker is expected at exactly
        // those values.
        RoomBean room = new Gson().fromJson("{\"id\":\"r4\",\"name\":\"五道口华清嘉园\",\"latitude\":\"39.992\",\"longitude\":\"116.337\"}", RoomBean.class);
        ARouter.getInstance().build("/customer/room/map/navi").withObject("room", room).navigation();
        Activity activity = Host.next(3000);
        assertTrue(activity instanceof RoomLocationActivity);
        MapView mapView = activity.findViewById(R.id.mapView);
        TestSupport.waitFor("room marker", () -> hasMarkerAt(mapView.getMap(), 39.992, 116.337));
        assertTrue(near(mapView.getMap().getMapStatus().target, 39.992, 116.337));

        BDLocation here = new BDLocation();
        here.setLatitude(39.915);
        here.setLongitude(116.404);
        // lastLocation is set before the click; the geo URI asserted below still carries only the
        // room's coordinates, as both position and query.
        DKApplication.lastLocation = here;
        // The info window is taken to be the map view's last child.
        View infoWindow = mapView.getChildAt(mapView.getChildCount() - 1);
        infoWindow.performClick();
        // The navigation intent is read from the application's shadow, so it is expected to be
        // started from the application context.
        Intent navigation = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("geo:39.992,116.337?q=39.992,116.337", navigation.getDataString());
    }
}
