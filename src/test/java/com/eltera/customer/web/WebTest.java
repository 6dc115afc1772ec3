/*
 * Robolectric tests for the customer web screen and the photo viewer, driven through
 * CustomerRouter as the app opens them. openPage gives each web test a WebActivity that has loaded
 * URL with a one-item "Explain" menu, after idling the main looper. systemView and menuItem then
 * inspect the page through its platform WebView shadow and its toolbar menu. The tests cover four
 * things: in-app scheme links opening native screens, the JS bridge's share call adding and
 * running a share menu item, the back key, and the viewer's pager and "n/total" label.
 */
package com.eltera.customer.web;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.photoview.PhotoViewActivity;
import com.eltera.customer.business.room_detail.RoomDetailActivity;
import com.eltera.customer.business.web.WebActivity;
import com.eltera.customer.business.web.WebMenuItem;
import com.eltera.customer.business.web.x5.X5WebView;
import com.eltera.customer.router.CustomerRouter;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages (/customer/web) with their JS bridge and sharing, and the photo viewer (/customer/photoview).
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * The page's loaded URL, and also the link that sharing hands on, as the share test asserts.
     */
    private static final String URL = "https://www.rental.example/api-page/declare-bill";

    /**
     * Opens URL with its title and menu and takes the activity Host.next returns, failing if it is
     * not a WebActivity. It then idles the main looper so that main-thread work the page posted
     * has run before the caller inspects it.
     */
    private static Activity openPage() throws Exception {
        WebMenuItem menu = new WebMenuItem.WebMenuItemBuilder().setTitle("Explain").setUrl("https://www.rental.example/explain").build();
        CustomerRouter.openWebWithMenu(Host.app(), URL, "Reimbursement", menu);
        Activity page = Host.next(3000);
        assertTrue(page instanceof WebActivity);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Casts the page's X5WebView view to the platform WebView, because Robolectric's shadow (last
     * loaded URL, client, JS interfaces) works on that class; the cast throws if getView() returns
     * anything else.
     */
    private static android.webkit.WebView systemView(Activity page) {
        return (android.webkit.WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
    }

    /**
     * Scans the toolbar menu for an item whose title equals the given text exactly and returns
     * null when none matches; the share test relies on that null to show the item is absent.
     */
    private static MenuItem menuItem(Activity page, CharSequence title) {
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            if (title.equals(toolbar.getMenu().getItem(i).getTitle())) return toolbar.getMenu().getItem(i);
        }
        return null;
    }

    @Test
    public void aPageOpensItsUrlWithItsTitleAndMenu() throws Exception {
        Activity page = openPage();
        assertEquals(URL, shadowOf(systemView(page)).getLastLoadedUrl());
        assertEquals("Reimbursement", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(menuItem(page, "Explain"));

        // a link of the app's own in the page opens that screen of the app
        android.webkit.WebView web = systemView(page);
        // Calling the client's shouldOverrideUrlLoading directly simulates the page navigating to
        // this app-scheme link. True means the WebView does not load it; the app opens the room
        // screen for id r3 instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "eltera://app/customer/room/detail?id=r3&rent_type=1"));
        Activity room = Host.next(3000);
        assertTrue(room instanceof RoomDetailActivity);
        TestSupport.waitFor("room r3", () -> Host.visibleTexts(room).contains("回龙观新村"));
    }

    @Test
    public void aBridgeShareCallHandsTitleAndLinkToTheShareStandIn() throws Exception {
        Activity page = openPage();
        // The bridge is looked up by the name the page registered it under and is held only as
        // Object, so share(String) is reached by reflection.
        Object bridge = shadowOf(systemView(page)).getJavascriptInterface("ElteRaJSBridge");
        // nothing to share until the page asks
        assertNull(menuItem(page, page.getString(R.string.room_detail_option_menu_share)));

        Method share = bridge.getClass().getMethod("share", String.class);
        // The shared web title later equals shareTitle from this JSON. The shared link is the page
        // URL, which the JSON does not contain.
        share.invoke(bridge, "{\"shareAble\":true,\"shareTitle\":\"Spring offer\",\"shareContent\":\"Two weeks free\",\"shareImage\":\"\"}");
        // The menu is read only after idling, so any change the bridge posted to the main thread
        // has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MenuItem item = menuItem(page, page.getString(R.string.room_detail_option_menu_share));
        assertNotNull(item);
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item.getItemId(), 0);

        ShareAction shared = ShareAction.lastShare;
        assertEquals("Spring offer", shared.getWeb().getTitle());
        assertEquals(URL, shared.getWeb().toUrl());
        // nothing was shared: the user is told so
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBackKeyLeavesAPageWithoutHistory() throws Exception {
        Activity page = openPage();
        // The page has loaded only URL, so there is no WebView history to step back through and
        // the activity finishes.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePhotoViewerShowsThePicturesAtTheGivenPosition() throws Exception {
        // Three pictures and position 1 (zero-based): the pager opens on b.png, and the label is
        // position+1 over the count, "2/3".
        CustomerRouter.openPhotoView(Host.app(), Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png"), 1);
        Activity viewer = Host.next(3000);
        assertTrue(viewer instanceof PhotoViewActivity);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());

        // Moving to index 2 updates the label to "3/3" with no looper idle, so the label follows
        // page changes synchronously.
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());
    }
}
