/*
 * Drives the feedback screen built directly with Robolectric, without routing. The first test logs
 * in, waits for the four served feedback types, and picks the second. It enters a note, attaches
 * an 8x8 PNG through the picker's result, and checks the stored record and the success toast. The
 * second test clears the user so no types are served, then checks that an empty submit is refused
 * with a tip and stores nothing. feedbacks() reads the store's top-level "feedbacks" list under
 * the backend's lock, and is compared before and after each submit.
 */
package com.eltera.customer.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.setting.feedback.FeedbackActivity;
import com.eltera.customer.data.prefs.UserPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Reads the store-wide list, not a user's, so the logged-out submission in the second test
     * would land here too.
     */
    private static JsonArray feedbacks() {
        synchronized (TestDKApplication.backend) {
            return TestDKApplication.backend.store().list("feedbacks").deepCopy();
        }
    }

    /** The first view under this one that reacts to a click. */
    private static View clickable(View view) {
        // Looks for a view with a click listener rather than one marked clickable, depth-first,
        // and returns null when the subtree has none.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackWithTextAndAPhotoIsStored() throws Exception {
        TestSupport.loginAs("13800000001");
        shadowOf(Host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        int before = feedbacks().size();
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        ViewGroup tags = screen.findViewById(R.id.flowLayout);
        // The submit button starts disabled while a type must still be chosen.
        TestSupport.waitFor("feedback types", () -> tags.getChildCount() == 4);
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        // The second of the four types, which the stored record is expected to name "页面问题".
        tags.getChildAt(1).performClick();
        ((EditText) screen.findViewById(R.id.et_note)).setText("门口灯坏了");
        ViewGroup grid = screen.findViewById(R.id.gv_pics);
        TestSupport.waitFor("add photo cell", () -> grid.getChildCount() > 0);
        clickable(grid.getChildAt(0)).performClick();
        TestSupport.waitFor("picker", () -> shadow.peekNextStartedActivityForResult() != null);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "feedback.png");
        // The image is written with the JVM's ImageIO rather than an Android Bitmap; any valid PNG
        // is enough for the upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        screen.findViewById(R.id.tv_submit).performClick();

        // Waits for both the stored record and the screen closing, since the success toast is
        // checked only after both have happened.
        TestSupport.waitFor("stored", () -> feedbacks().size() == before + 1 && screen.isFinishing());
        JsonObject stored = feedbacks().get(before).getAsJsonObject();
        assertEquals("页面问题", stored.get("proposal_type").getAsString());
        assertEquals("门口灯坏了", stored.get("proposal_content").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
        assertEquals(screen.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackWithoutTypesAsksForText() throws Exception {
        // Logging out first means the types request is not served, which leaves the submit enabled
        // with no type chosen.
        UserPrefs.clearUser();
        int before = feedbacks().size();
        Activity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // logged out, the types are not served and the note-or-photo rule applies
        TestSupport.waitFor("submit enabled", () -> screen.findViewById(R.id.tv_submit).isEnabled());

        screen.findViewById(R.id.tv_submit).performClick();
        // Used only to let queued work run for up to 100 ms; the returned activity is ignored.
        Host.next(100);

        assertEquals(screen.getString(R.string.feedback_optional_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The refused submit neither closes the screen nor adds a record.
        assertEquals(before, feedbacks().size());
    }

}
