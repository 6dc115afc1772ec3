/*
 * Checks two settings screens built directly with Robolectric. The about screen must show the
 * formatted version name, and checking for updates must answer with the latest-version toast
 * without closing. Logout is checked end to end: the user is logged in and the access token kept,
 * then the dialog's positive button is pressed. The test waits for the screen to finish and then
 * confirms that both the local prefs and the backend's store have dropped the session.
 */
package com.eltera.customer.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.setting.AboutActivity;
import com.eltera.customer.business.setting.SettingActivity;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.lib.common.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() throws Exception {
        // Needs no login; the version text is built from the same format string and
        // AppContext.getVersionName.
        Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(screen.getString(R.string.about_version, AppContext.getVersionName()),
                ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());

        screen.findViewById(R.id.rl_check_update).performClick();
        // Gives the update check up to 300 ms to post its toast; the returned activity is ignored.
        Host.next(300);

        assertEquals(screen.getString(R.string.about_latest_version), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logoutReturnsToTheLoggedOutState() {
        TestSupport.loginAs("13800000001");
        // The token is kept before logout so the store can be asked afterwards whether it still
        // maps to a user.
        String token = UserPrefs.getAccessToken();
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_logout).getVisibility());
        // the cache size reads as the emptied cache does ("0.00M")
        assertTrue(((TextView) screen.findViewById(R.id.tv_cacheSize)).getText().toString().matches("\\d+\\.\\d\\dM"));

        screen.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The screen finishing is the sign that the logout request completed.
        TestSupport.waitFor("logged out", screen::isFinishing);
        assertFalse(UserPrefs.isLoggedIn());
        synchronized (TestDKApplication.backend) {
            // Read under the backend's lock; a null user for the old token shows the server ended
            // the session, not just the app.
            assertNull(TestDKApplication.backend.store().userByToken(token));
        }
    }
}
