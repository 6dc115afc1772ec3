/*
 * Tests the main screen after logging in: every bottom tab shows its fragment, the back key on the
 * web tab steps back one page, and the unread badge opens the message list. A tab counts as
 * showing when the fragment tagged with its class's simple name is visible. Tabs are clicked
 * through the parent of the view carrying their title, and each title comes from the main_tabs
 * array.
 */
package com.eltera.customer.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.web.x5.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void logIn() {
        TestSupport.loginAs("13800000001");
    }

    /** Whether the tab's fragment (tagged with its class's simple name) is showing. */
    private static boolean shown(AppCompatActivity main, String tab) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tab);
        // The fragment must exist and be visible; one that is added but hidden does not count.
        return f != null && f.isVisible();
    }

    @Test
    public void eachTabShows() throws Exception {
        AppCompatActivity main = Host.startToMain();
        assertTrue(shown(main, "HomeFragment"));
        String[] titles = main.getResources().getStringArray(R.array.main_tabs);
        String[] tabs = {"HomeFragment", "RoomFragment", "WebFragment", "MeFragment"};
        // Goes from the last tab to the first, so every click leaves the tab shown before it; the
        // first tab, shown at start, is clicked last, when it is no longer showing.
        for (int i = titles.length - 1; i >= 0; i--) {
            View title = Host.withText(main.findViewById(R.id.tabLayout), titles[i]);
            assertNotNull(titles[i], title);
            ((View) title.getParent()).performClick();
            // Copied to an effectively final local so the lambda can use it.
            String tab = tabs[i];
            TestSupport.waitFor(tab, () -> shown(main, tab));
        }
    }

    @Test
    public void theBackKeyOnTheWebTabGoesBackOnePage() throws Exception {
        AppCompatActivity main = Host.startToMain();
        String title = main.getResources().getStringArray(R.array.main_tabs)[2];
        ((View) Host.withText(main.findViewById(R.id.tabLayout), title).getParent()).performClick();
        TestSupport.waitFor("web tab", () -> shown(main, "WebFragment"));
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) main.findViewById(R.id.webView)).getView();
        // Three history entries give the web view a page to go back to.
        for (String page : new String[]{"a", "b", "c"}) {
            shadowOf(web).pushEntryToHistory("https://www.rental.example/" + page);
        }

        // Back on the web tab should call goBack once and leave the activity open.
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }

    @Test
    public void badgeShowsUnreadMessagesAndOpensTheList() throws Exception {
        AppCompatActivity main = Host.startToMain();
        // The badge view has to exist and be visible.
        TestSupport.waitFor("badge", () -> main.findViewById(R.id.iv_badge) != null
                && main.findViewById(R.id.iv_badge).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_message).performClick();
        Activity list = Host.next(3000);
        assertNotNull(list);
        assertEquals("com.eltera.customer.business.message.MessageActivity", list.getClass().getName());
    }
}
