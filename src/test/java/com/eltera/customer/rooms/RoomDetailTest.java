/*
 * Tests room detail, favourites and browse history against the backend's seeded rooms. openRoom
 * opens a room through the router and waits until its name view exists, and favorite reads a
 * user's favourites list from the store under the backend's monitor. Favourites are checked on
 * both sides: the store's list and the toggle's selected state or the list screen. The class runs
 * on a tall screen so long pages fit, while one test uses a small screen so that some favourites
 * fall below it.
 */
package com.eltera.customer.rooms;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.eltera.backend.Store;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.browse_list.BrowseListActivity;
import com.eltera.customer.business.favorite.FavoriteListActivity;
import com.eltera.customer.business.room_detail.RoomDetailActivity;
import com.eltera.customer.data.db.dao.BrowseListDao;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.eltera.customer.rooms.HomeTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Room detail (/customer/room/detail), favourites (/customer/favorite) and browse history
 * (/customer/browse).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RoomDetailTest {

    /**
     * The router starts the detail screen; the test takes it as the next activity and waits for
     * its name view.
     */
    static Activity openRoom(String id, String rentType) throws Exception {
        CustomerRouter.openRoomDetail(Host.app(), id, rentType);
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof RoomDetailActivity);
        TestSupport.waitFor("room " + id, () -> detail.findViewById(R.id.tv_name) != null);
        return detail;
    }

    private static boolean favorite(String mobile, String roomId) {
        synchronized (TestDKApplication.backend) {
            Store.User user = TestDKApplication.backend.store().userByMobile(mobile);
            // Favourites are kept as a JSON list of room id strings, so the test searches for a
            // JsonPrimitive holding the id.
            return user.list("favorites").contains(new JsonPrimitive(roomId));
        }
    }

    @Test
    public void aRoomShowsItsTitlePriceConfigurationAndRoomsNearby() throws Exception {
        // Room r1 with rent type "2" is expected to show title, price, payment terms, layout,
        // facilities and nearby transport.
        Activity detail = openRoom("r1", "2");
        assertTrue(shows(detail, "望京西园三区"));
        assertTrue(shows(detail, "3800"));
        assertTrue(shows(detail, "元/月  (押一付三)"));
        assertTrue(shows(detail, "4室1厅 | 12层 | 18㎡"));
        assertTrue(shows(detail, "空调"));
        assertTrue(shows(detail, "每周保洁"));
        assertTrue(shows(detail, "步行500米到14号线望京站"));
        // the other Beijing rooms, the shared one first
        assertTrue(shows(detail, "国贸CBD公寓"));
        assertTrue(shows(detail, "回龙观新村"));
        assertFalse(shows(detail, "静安寺公寓"));
    }

    @Test
    public void theFavouriteToggleIsKeptByTheServerAndListed() throws Exception {
        TestSupport.loginAs("13800000001");
        Activity detail = openRoom("r2", "2");
        TextView toggle = detail.findViewById(R.id.tv_favorite);
        // A tap is counted only once the store holds r2 and the toggle then shows as selected.
        toggle.performClick();
        TestSupport.waitFor("saved", () -> favorite("13800000001", "r2"));
        TestSupport.waitFor("shown saved", toggle::isSelected);

        // The list opens over the detail screen, so its toggle can still be tapped below.
        CustomerRouter.openUrl(detail, "eltera://app/customer/favorite", "");
        Activity favorites = Host.next(3000);
        assertTrue(favorites instanceof FavoriteListActivity);
        TestSupport.waitFor("favourite listed", () -> shows(favorites, "国贸CBD公寓"));

        // A second tap removes the favourite; the toggle's selection is checked right after the
        // store no longer holds r2.
        toggle.performClick();
        TestSupport.waitFor("removed", () -> !favorite("13800000001", "r2"));
        assertFalse(toggle.isSelected());

        // saved again, then removed in the list's edit mode
        toggle.performClick();
        TestSupport.waitFor("saved again", () -> favorite("13800000001", "r2"));
        Toolbar toolbar = favorites.findViewById(R.id.toolbar);
        // Edit mode is entered by calling the activity's menu handler with the toolbar's edit
        // item.
        favorites.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_edit));
        // In edit mode the row checkbox shows; ticking it and tapping delete in the popup bar
        // removes r2.
        TestSupport.waitFor("edit mode", () -> favorites.findViewById(R.id.cb_operate).isShown());
        favorites.findViewById(R.id.cb_operate).performClick();
        shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_delete).performClick();
        TestSupport.waitFor("removed in the list", () -> !favorite("13800000001", "r2"));
    }

    /**
     * On a 320×480 dp screen the five favourites cannot all fit, so select-all must also take the
     * rows not laid out.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void selectAllTakesTheFavouritesBelowTheScreenToo() throws Exception {
        TestSupport.loginAs("13800000001");
        // The favourites list is replaced with five ids straight in the store before the list
        // screen opens.
        synchronized (TestDKApplication.backend) {
            JsonArray all = new JsonArray();
            for (String id : new String[]{"r1", "r2", "r3", "r4", "r5"}) all.add(id);
            TestDKApplication.backend.store().userByMobile("13800000001").data.add("favorites", all);
        }
        CustomerRouter.openUrl(Host.app(), "eltera://app/customer/favorite", "");
        Activity favorites = Host.next(3000);
        TestSupport.waitFor("favourites listed", () -> shows(favorites, "望京西园三区"));
        Toolbar toolbar = favorites.findViewById(R.id.toolbar);
        favorites.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_edit));
        // The edit bar is a popup window, found through the application's shadow.
        View bar = shadowOf(Host.app()).getLatestPopupWindow().getContentView();
        bar.findViewById(R.id.pop_sellect_all).performClick();
        bar.findViewById(R.id.pop_delete).performClick();
        // Only the first and last ids are checked for removal.
        TestSupport.waitFor("all removed", () -> !favorite("13800000001", "r1") && !favorite("13800000001", "r5"));
    }

    @Test
    public void anOpenedRoomIsInTheBrowseHistory() throws Exception {
        Activity detail = openRoom("r3", "1");
        // every room has its surroundings, with the way to its location
        assertTrue(shows(detail, "步行800米到13号线回龙观站"));
        // The room is written to the local browse database, which has to hold an entry before the
        // history screen is opened.
        TestSupport.waitFor("history written", () -> !BrowseListDao.create(Host.app()).listRecentRoomJson().isEmpty());

        CustomerRouter.openUrl(Host.app(), "eltera://app/customer/browse", "");
        Activity browse = Host.next(3000);
        assertTrue(browse instanceof BrowseListActivity);
        TestSupport.waitFor("room listed", () -> shows(browse, "回龙观新村"));
    }
}
