/*
 * Checks the home tab and the city choice. The home fragment is hosted in a bare activity, and the
 * test looks for the texts that the backend's seed data produces. Helpers find visible texts and
 * count the pages of the banner's ViewPager. These helpers are shared with the other room tests.
 * Separate tests cover the first start on the first synced city, switching to Shanghai in
 * CityActivity, choosing the located city, and showing the last loaded content when the backend is
 * stopped.
 */
package com.eltera.customer.rooms;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.eltera.backend.Backend;
import com.eltera.customer.DKApplication;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.city.CityActivity;
import com.eltera.customer.business.home.HomeFragment;
import com.eltera.customer.business.room_detail.RoomDetailActivity;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.router.CustomerRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab (HomeFragment, as the main screen hosts it) and the city choice (CityActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest {

    /** A screen hosting the home tab, as MainActivity does. */
    static AppCompatActivity hostHome() {
        // The activity is built and run through its lifecycle by Robolectric. The container gets a
        // generated id so the fragment can be added to it, and commitNow adds HomeFragment
        // synchronously, so its views exist when the activity is returned.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), HomeFragment.newInstance()).commitNow();
        return activity;
    }

    static boolean shows(Activity activity, String text) {
        return Host.visibleTexts(activity).contains(text);
    }

    static int bannerPages(Activity activity) {
        // The banner widget wraps its ViewPager somewhere inside its own layout, so it is found by
        // a search rather than by an id.
        ViewPager pager = find((ViewGroup) activity.findViewById(R.id.sib_banner));
        // The count is 0 while there is no pager or adapter yet, so a wait can poll this until the
        // banners arrive.
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /**
     * This is a depth-first search that returns the first ViewPager in child order, or null if
     * there is none. A subtree that contains one is searched a second time to return it.
     */
    private static ViewPager find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) return (ViewPager) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void onAFirstStartHomeShowsTheFirstCitysBannersRoomsStoriesAndServices() throws Exception {
        // The city list must be synced into the prefs before the home tab is hosted, because with
        // no cached city home falls back to the first city, 北京.
        TestSupport.waitFor("city list synced", () -> !CityPrefs.getCityList().isEmpty());
        AppCompatActivity home = hostHome();
        TestSupport.waitFor("home sections", () -> shows(home, "望京西园 4居室-A室"));
        assertEquals("北京", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(shows(home, "合租精选"));
        assertTrue(shows(home, "租客故事"));
        assertTrue(shows(home, "生活服务"));
        // The Shanghai room must not appear while Beijing is the city.
        assertFalse(shows(home, "静安寺 3居室-C室"));
        // Beijing's own banner and the banner for every city
        TestSupport.waitFor("banners", () -> bannerPages(home) == 2);

        // a room card's link opens that room
        RoomListTest.tap(home.getWindow().getDecorView(), "望京西园 4居室-A室");
        // Host.next waits up to 3000 ms for the next started activity.
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof RoomDetailActivity);
        TestSupport.waitFor("room r1", () -> shows(detail, "望京西园三区"));
    }

    @Test
    public void choosingAnotherCityReloadsTheHomeTab() throws Exception {
        AppCompatActivity home = hostHome();
        TestSupport.waitFor("Beijing rooms", () -> shows(home, "望京西园 4居室-A室"));

        ((TextView) home.findViewById(R.id.tv_city)).performClick();
        Activity cities = Host.next(3000);
        assertTrue(cities instanceof CityActivity);
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        TestSupport.waitFor("city list", () -> shows(cities, "上海"));
        // Only the rows the RecyclerView has bound are its children. The test clicks the row whose
        // tv_city reads 上海.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_city);
            if (name != null && "上海".equals(name.getText().toString())) row.performClick();
        }
        // Choosing a row finishes CityActivity right away and caches the city id "310100".
        assertTrue(cities.isFinishing());
        assertEquals("310100", CityPrefs.getCachedCityId());

        // The home tab still on screen reloads for Shanghai, and the Beijing room disappears.
        TestSupport.waitFor("Shanghai rooms", () -> shows(home, "静安寺 3居室-C室"));
        assertFalse(shows(home, "望京西园 4居室-A室"));
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        TestSupport.waitFor("Shanghai banners", () -> bannerPages(home) == 2);
    }

    @Test
    public void theLocatedCityCanBeChosen() throws Exception {
        // The test location gives the city as "上海市", and the screen shows it as "上海", as checked
        // below.
        BDLocation located = new BDLocation();
        located.setCity("上海市");
        LocationClient.setTestLocation(located);
        try {
            CustomerRouter.openCity(Host.app());
            Activity cities = Host.next(3000);
            TextView locatedCity = cities.findViewById(R.id.tv_locatedCity);
            TestSupport.waitFor("located city", () -> locatedCity.isShown() && shows(cities, "北京"));
            assertEquals("上海", locatedCity.getText().toString());
            locatedCity.performClick();
            assertTrue(cities.isFinishing());
            assertEquals("310100", CityPrefs.getCachedCityId());
        } finally {
            // Clears the test location and DKApplication's static location state, so later tests
            // start without a located city.
            LocationClient.setTestLocation(null);
            DKApplication.lastLocation = null;
            DKApplication.locationReady = false;
        }
    }

    @Test
    public void withoutNetworkTheHomeTabShowsWhatItLastLoaded() {
        AppCompatActivity first = hostHome();
        TestSupport.waitFor("home loaded", () -> shows(first, "望京西园 4居室-A室"));

        // The port is kept so the backend can be restarted where the app's base URL still points.
        int port = TestDKApplication.backend.port();
        TestDKApplication.backend.stop();
        try {
            AppCompatActivity offline = hostHome();
            // A second home tab, hosted while the backend is down, shows the content the first one
            // loaded, and it also shows the network error toast.
            TestSupport.waitFor("cached home", () -> shows(offline, "望京西园 4居室-A室"));
            TestSupport.waitFor("network toast", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(offline.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // The restarted backend replaces the static reference that the other tests read.
            TestDKApplication.backend = Backend.start(port);
        }
    }
}
