/*
 * Tests the message list, marking a message read, and system pushes, against the in-process
 * backend. unread counts a user's unread messages straight from the backend store, so the test
 * sees the read mark land on the server side. row, find and contains poll the list's attached
 * children for a matching text. The push test hands a transmit payload to PushManager.deliver and
 * expects its text to appear in the list.
 */
package com.eltera.customer.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.backend.Store;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.MessageBody;
import com.eltera.customer.business.message.MessageActivity;
import com.eltera.customer.business.message.detail.MessageDetailActivity;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.common.network.HttpError;
import com.google.gson.JsonElement;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private static int unread(String mobile) {
        // The count holds the backend's monitor so it cannot interleave with other code
        // synchronized on the backend.
        synchronized (TestDKApplication.backend) {
            Store.User user = TestDKApplication.backend.store().userByMobile(mobile);
            int count = 0;
            for (JsonElement m : user.list("messages")) {
                // Every stored message must carry is_read, or this read throws.
                if (!m.getAsJsonObject().get("is_read").getAsBoolean()) count++;
            }
            return count;
        }
    }

    /** The list's row that shows the text, once the list has loaded. */
    private static View row(Activity screen, String text) {
        TestSupport.waitFor("row " + text, () -> find(screen, text) != null);
        // The search is run once more after the wait to return the row that it found.
        return find(screen, text);
    }

    private static View find(Activity screen, String text) {
        // the loading state stands in for the list until the answer arrives
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The null guard covers the loading state, when there is no list yet; find then returns
        // null and the wait keeps polling. Only attached children are searched, so rows that were
        // never laid out are not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // The whole row, not the matching TextView, is returned, so callers can click it and
            // look up its badge.
            if (contains(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() throws Exception {
        TestSupport.loginAs("13800000001");
        int before = unread("13800000001");
        // The test needs at least one unread message seeded for this user.
        assertTrue(before > 0);

        CustomerRouter.openMessage(Host.app());
        Activity list = Host.next(3000);
        assertTrue(list instanceof MessageActivity);
        View serviceRow = row(list, "服务消息");
        assertEquals(View.VISIBLE, serviceRow.findViewById(R.id.iv_badge).getVisibility());

        serviceRow.performClick();
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof MessageDetailActivity);
        row(detail, "保洁完成").performClick();

        // Exactly one message, the one just opened, must turn read.
        TestSupport.waitFor("marked read", () -> unread("13800000001") == before - 1);

        // a pushed message has no server id: refused as unknown, not a server error
        HttpError error = TestSupport.httpError(
                ApiManager.getInstance().getCoreApi().markMessageRead(new MessageBody(Collections.singletonList(null))));
        assertEquals("消息不存在", error.description);
    }

    @Test
    public void systemPushIsStoredAndShownInTheList() throws Exception {
        TestSupport.loginAs("13800000001");
        String payload = "{\"type\":\"系统消息\",\"title\":\"Water off\",\"text\":\"No water on Friday\",\"url\":\"\",\"id\":\"p1\"}";
        // deliver returns true when the payload is accepted; the id p1 in the payload is separate
        // from the task and message ids passed alongside it.
        assertTrue(PushManager.deliver(Host.app(), new GTTransmitMessage("t1", "m1", payload.getBytes(StandardCharsets.UTF_8))));

        CustomerRouter.openMessage(Host.app());
        Activity list = Host.next(3000);
        // The pushed message's text must appear as a row when the list is opened afterwards.
        assertNotNull(row(list, "No water on Friday"));
    }
}
