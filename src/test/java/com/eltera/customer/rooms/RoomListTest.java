/*
 * Checks the room list and its four drop-down menus: rent type, position, price and filters. A
 * menu is opened by its tab index, and then a text inside that menu's own view is tapped. After
 * each step the test waits for the list rows to change. Filters stack up as one choice follows
 * another, and paging is driven by calling the fragment's onLoadMore directly. tap is shared with
 * the home test.
 */
package com.eltera.customer.rooms;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.room.RoomFragment;
import com.eltera.customer.business.room.RoomListActivity;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.widget.dropdown.DropDownMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.eltera.customer.rooms.HomeTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The room list (/customer/room/list) with its rent type, position, price and filter menus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RoomListTest {

    /** Taps the (clickable row of the) text in the view. */
    static void tap(View root, String text) {
        // Waits until a shown TextView with exactly this text exists, then climbs up the parents
        // to the first view that has a click listener. If no view has one, the top view reached
        // gets the click.
        TestSupport.waitFor(text, () -> SearchTest.text(root, text) != null);
        View view = SearchTest.text(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Routes to the room list and returns it once the first page shows the room 望京西园三区.
     */
    static Activity openList() throws Exception {
        CustomerRouter.openRoomList(Host.app());
        Activity list = Host.next(3000);
        assertTrue(list instanceof RoomListActivity);
        TestSupport.waitFor("first page", () -> shows(list, "望京西园三区"));
        return list;
    }

    static void openMenu(Activity list, int tab) {
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        // Waits until all four tabs exist. Tab 0 is the rent type, tab 1 the position, tab 2 the
        // price and tab 3 the filters.
        TestSupport.waitFor("filter tabs", () -> menu.getDropDownMenuTab().getTabCount() == 4);
        menu.getDropDownMenuTab().getChildAt(tab).performClick();
        TestSupport.waitFor("menu open", menu::isShowing);
    }

    @Test
    public void theMenusNarrowTheListAndPagingLoadsTheNextPage() throws Exception {
        Activity list = openList();
        // The first page has these rooms. 五道口华清嘉园 only comes on the second page.
        assertTrue(shows(list, "国贸CBD公寓"));
        assertTrue(shows(list, "回龙观新村"));
        assertFalse(shows(list, "五道口华清嘉园"));
        // The list's first fragment is taken to be the RoomFragment, and the next page is loaded
        // without scrolling.
        Fragment fragment = ((AppCompatActivity) list).getSupportFragmentManager().getFragments().get(0);
        ((RoomFragment) fragment).onLoadMore();
        TestSupport.waitFor("second page", () -> shows(list, "五道口华清嘉园"));
        // Shanghai rooms never appear while Beijing is the city.
        assertFalse(shows(list, "静安寺公寓"));

        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        openMenu(list, 0);
        // Searching inside menu view 0 keeps the match to that menu's own rows.
        tap(menu.getMenuView(0), "合租");
        TestSupport.waitFor("shared rooms", () -> !shows(list, "回龙观新村") && shows(list, "国贸CBD公寓"));
        assertTrue(shows(list, "望京西园三区"));

        openMenu(list, 1);
        // The position menu first offers a choice between district and the other kinds of
        // position.
        tap(menu.getMenuView(1), list.getString(R.string.room_filter_position_district));
        tap(menu.getMenuView(1), "朝阳");
        tap(menu.getMenuView(1), "国贸");
        TestSupport.waitFor("Guomao", () -> shows(list, "国贸CBD公寓") && !shows(list, "望京西园三区"));
        openMenu(list, 1); // 不限 under 朝阳: the whole district
        // Scoping the search to the centre column and then the right column makes the first
        // visible match that column's row, and not another view with the same text.
        tap(menu.getMenuView(1).findViewById(R.id.rv_center), "朝阳");
        tap(menu.getMenuView(1).findViewById(R.id.rv_right), "不限");
        TestSupport.waitFor("Chaoyang", () -> shows(list, "国贸CBD公寓") && shows(list, "望京西园三区"));
        openMenu(list, 1);
        tap(menu.getMenuView(1).findViewById(R.id.rv_center), "朝阳");
        tap(menu.getMenuView(1).findViewById(R.id.rv_right), "国贸");
        TestSupport.waitFor("Guomao only", () -> shows(list, "国贸CBD公寓") && !shows(list, "望京西园三区"));
        openMenu(list, 1); // the top 不限 row: no district
        tap(menu.getMenuView(1).findViewById(R.id.rv_center), "不限");
        TestSupport.waitFor("all districts", () -> shows(list, "国贸CBD公寓") && shows(list, "望京西园三区"));

        openMenu(list, 2);
        tap(menu.getMenuView(2), "2000-3000元");
        // The empty-state text is shown when no room matches.
        String empty = list.getString(R.string.room_filter_empty_two_lines);
        TestSupport.waitFor("nothing in that price", () -> shows(list, empty) && !shows(list, "国贸CBD公寓"));
        openMenu(list, 2);
        // The price choice replaces the earlier one, while the Guomao position is kept.
        tap(menu.getMenuView(2), "4000元以上");
        TestSupport.waitFor("Guomao again", () -> shows(list, "国贸CBD公寓"));

        openMenu(list, 3);
        tap(menu.getMenuView(3), "独立阳台");
        // The filter menu applies its choices only after the confirm button is tapped.
        tap(menu.getMenuView(3), list.getString(R.string.room_filter_confirm));
        // 独立阳台 together with Guomao and above 4000元 leaves no room.
        TestSupport.waitFor("no balcony in Guomao", () -> shows(list, empty) && !shows(list, "国贸CBD公寓"));
    }

    @Test
    public void aCityWithoutRoomsHasItsOwnFilters() throws Exception {
        CustomerRouter.openCity(Host.app());
        Activity cities = Host.next(3000);
        // Choosing 深圳 is checked through the id cached in the prefs.
        tap(cities.getWindow().getDecorView(), "深圳");
        TestSupport.waitFor("Shenzhen chosen", () -> "440300".equals(CityPrefs.getCachedCityId()));
        CustomerRouter.openRoomList(Host.app());
        Activity list = Host.next(3000);
        DropDownMenu menu = list.findViewById(R.id.dropDownMenu);
        openMenu(list, 2);
        tap(menu.getMenuView(2), "3000元以下");
        // The price menu still works for a city without rooms and shows the empty state.
        TestSupport.waitFor("no rooms", () -> shows(list, list.getString(R.string.room_filter_empty_two_lines)));
        openMenu(list, 1);
        tap(menu.getMenuView(1), list.getString(R.string.room_filter_position_district));
        // The district list is Shenzhen's own, so 南山 appears.
        TestSupport.waitFor("Shenzhen districts", () -> shows(list, "南山"));
    }
}
