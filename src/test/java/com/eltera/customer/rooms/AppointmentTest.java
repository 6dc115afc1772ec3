/*
 * Checks booking a viewing from the detail of room r1 against the test backend, reading the stored
 * result straight from the backend's store. A booking is opened through the room detail screen,
 * filled in, submitted, and then both the screen and the stored appointment list are checked. The
 * first two tests log in a seeded tenant first. The third test stays logged out, so the form needs
 * a phone number and an SMS code, and a successful booking is what logs the visitor in.
 */
package com.eltera.customer.rooms;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.backend.Store;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.room_detail.appointment.RoomAppointmentActivity;
import com.eltera.customer.data.prefs.UserPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a viewing from a room's detail (/customer/appointment).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AppointmentTest {

    /**
     * Returns a Gson deep copy of the user's "appointments" list, taken while holding the
     * backend's lock, so the test works on a snapshot and not on the store's live array. It
     * returns an empty array when no user has that mobile yet, so a wait can poll it before the
     * booking has created the user.
     */
    private static JsonArray appointments(String mobile) {
        synchronized (TestDKApplication.backend) {
            Store.User user = TestDKApplication.backend.store().userByMobile(mobile);
            return user == null ? new JsonArray() : user.list("appointments").deepCopy();
        }
    }

    /**
     * Opens room r1 with rent type "2" and waits until the booking button is enabled, meaning the
     * room data has arrived. It then clicks the button and expects the next activity, started
     * within 3000 ms, to be the booking screen.
     */
    static Activity openAppointment() throws Exception {
        Activity detail = RoomDetailTest.openRoom("r1", "2");
        TestSupport.waitFor("room loaded", () -> detail.findViewById(R.id.tv_appointment).isEnabled());
        detail.findViewById(R.id.tv_appointment).performClick();
        Activity booking = Host.next(3000);
        assertTrue(booking instanceof RoomAppointmentActivity);
        return booking;
    }

    @Test
    public void anAppointmentIsStoredForTheUser() throws Exception {
        TestSupport.loginAs("13800000001");
        Activity booking = openAppointment();
        // A logged-in tenant finds the name field already filled with the name the backend holds
        // for that mobile.
        assertEquals("王小租", ((EditText) booking.findViewById(R.id.et_name)).getText().toString());
        ((TextView) booking.findViewById(R.id.tv_date)).setText("2030-05-01");
        booking.findViewById(R.id.tv_submit).performClick();

        // Submission is asynchronous, so the test polls the store until exactly one appointment
        // exists and then reads it again.
        TestSupport.waitFor("stored", () -> appointments("13800000001").size() == 1);
        JsonObject stored = appointments("13800000001").get(0).getAsJsonObject();
        assertEquals("r1", stored.get("room_id").getAsString());
        assertEquals("王小租", stored.get("name").getAsString());
        assertEquals("2030-05-01", stored.get("daikan_date").getAsString());
        // A stored booking finishes the screen and shows the success toast.
        TestSupport.waitFor("closed", booking::isFinishing);
        assertEquals(booking.getString(R.string.room_appointment_submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedBookingKeepsTheUserLoggedIn() throws Exception {
        TestSupport.loginAs("13800000001");
        Activity booking = openAppointment();
        // no date chosen: the backend refuses the booking
        booking.findViewById(R.id.tv_submit).performClick();
        // String.valueOf turns a missing toast into "null", so the comparison stays false and the
        // wait keeps polling instead of failing on null.
        TestSupport.waitFor("refused", () -> "请选择预约日期".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused booking must leave the login intact and keep the form open for a retry.
        assertTrue(UserPrefs.isLoggedIn());
        assertFalse(booking.isFinishing());
    }

    @Test
    public void aLoggedOutVisitorMustGiveANameAndIsLoggedInByTheBooking() throws Exception {
        // No login here, so the form shows the phone and verification code fields.
        Activity booking = openAppointment();
        ((EditText) booking.findViewById(R.id.et_phone)).setText("13900000401");
        ((TextView) booking.findViewById(R.id.tv_date)).setText("2030-05-01");
        booking.findViewById(R.id.tv_sendVerifyCode).performClick();
        TestSupport.waitFor("sms sent", () -> booking.getString(R.string.send_verify_code_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) booking.findViewById(R.id.et_verifyCode)).setText(TestDKApplication.backend.lastSmsCode("13900000401"));
        booking.findViewById(R.id.tv_submit).performClick();
        // lets the click debouncing of the view binding re-enable clicks
        shadowOf(Looper.getMainLooper()).idle();
        // Without a name the booking is stopped with the name-empty toast, and the screen stays
        // open.
        assertEquals(booking.getString(R.string.room_appointment_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isFinishing());

        ((EditText) booking.findViewById(R.id.et_name)).setText("小李");
        booking.findViewById(R.id.tv_submit).performClick();
        // The booking creates or fills the user record under the visitor's mobile number.
        TestSupport.waitFor("stored", () -> appointments("13900000401").size() == 1);
        assertEquals("小李", appointments("13900000401").get(0).getAsJsonObject().get("name").getAsString());
        // the token the booking answers logs the visitor in
        TestSupport.waitFor("logged in", () -> "13900000401".equals(UserPrefs.getMobile()));
        assertTrue(UserPrefs.isLoggedIn());
    }
}
