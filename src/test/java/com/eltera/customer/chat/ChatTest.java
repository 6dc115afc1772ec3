/*
 * Drives the customer-service chat the way the service web page starts it. Each test opens the
 * tenant service page, takes the JavaScript interface registered as ElteRaJSBridge and invokes
 * consultService by reflection. IMChatManager's peers are set before each consult: with two peers
 * a choice dialog appears, with one the chat opens directly, and with no active network only a
 * toast shows. Setup grants READ_PHONE_STATE and logs the seed tenant in before any screen opens.
 */
package com.eltera.customer.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.web.WebActivity;
import com.eltera.customer.business.web.x5.X5WebView;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.ronglian.chat.ChatActivity;
import com.eltera.ronglian.chat.ImageViewLookActivity;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service chat, reached from the tenant centre's service page: its page asks the JS
 * bridge for the service (consultService).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void loggedInWithPhoneStatePermission() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestSupport.loginAs("13800000001");
    }

    /** Opens the tenant service page and lets its page ask for the customer service. */
    private static void consultFromTheServicePage() throws Exception {
        CustomerRouter.openTenantService(Host.app());
        Activity page = Host.next(3000);
        assertTrue(page instanceof WebActivity);
        // The shadow works on the platform WebView, so the view returned by getView is the one
        // cast and inspected.
        android.webkit.WebView web = (android.webkit.WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        Object bridge = shadowOf(web).getJavascriptInterface("ElteRaJSBridge");
        // Called by reflection because the shadow hands back only an Object; this stands in for
        // the page's own call.
        bridge.getClass().getMethod("consultService").invoke(bridge);
    }

    @Test
    public void withTwoPeersTheChosenOneIsChattedWithAndASentMessageIsListed() throws Exception {
        // Peers are set before consulting, and their order fixes each one's position in the choice
        // dialog.
        IMChatManager.getInstance().setPeers(Arrays.asList(new Peer("p1", "Rent"), new Peer("p2", "Repairs")));
        consultFromTheServicePage();
        TestSupport.waitFor("peer dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 holds the second peer, so clicking it must open the chat with p2.
        assertEquals("Repairs", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);

        Activity chat = Host.next(3000);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("p2", chat.getIntent().getStringExtra("PeerId"));
        ((EditText) chat.findViewById(R.id.chat_input)).setText("The heating is off");
        chat.findViewById(R.id.chat_send).performClick();

        // The manager must hold exactly one message for p2 once the send has gone through.
        TestSupport.waitFor("message held", () -> IMChatManager.getInstance().getMessages("p2").size() == 1);
        List<FromToMessage> held = IMChatManager.getInstance().getMessages("p2");
        assertEquals("The heating is off", held.get(0).message);
        ListView list = chat.findViewById(R.id.chat_list);
        TestSupport.waitFor("message listed", () -> list.getAdapter().getCount() == 1);
        // After sending, the input field is left empty.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
    }

    @Test
    public void withOnePeerTheChatOpensDirectlyAndShowsAPictureTheServiceSends() throws Exception {
        IMChatManager.getInstance().setPeers(Arrays.asList(new Peer("p9", "Service")));
        consultFromTheServicePage();
        Activity chat = Host.next(3000);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("p9", chat.getIntent().getStringExtra("PeerId"));

        FromToMessage picture = new FromToMessage();
        picture.peerId = "p9";
        picture.msgType = FromToMessage.MSG_TYPE_IMAGE;
        // The picture is served by the backend replacement, so the chat can load it as a real
        // file.
        picture.filePath = TestDKApplication.backend.baseUrl() + "static/kf-picture.png";
        // deliver's result is asserted, so the test stops here if the message is not accepted.
        assertTrue(IMChatManager.deliver(picture));
        ListView list = chat.findViewById(R.id.chat_list);
        // The child count is used rather than the adapter count, because the row must be laid out
        // before it can be clicked.
        TestSupport.waitFor("picture listed", () -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(Host.next(3000) instanceof ImageViewLookActivity);
    }

    @Test
    public void withoutNetworkOnlyTheToastShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        consultFromTheServicePage();
        TestSupport.waitFor("toast", () -> "网络错误，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // A short wait is enough here, because the test expects no new screen at all.
        assertEquals(null, Host.next(300));
    }
}
