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

    private static JsonArray appointments(String mobile) {
        synchronized (TestDKApplication.backend) {
            Store.User user = TestDKApplication.backend.store().userByMobile(mobile);
            return user.list("appointments").deepCopy();
        }
    }

    static Activity openAppointment() throws Exception {
        TestSupport.loginAs("13800000001");
        Activity detail = RoomDetailTest.openRoom("r1", "2");
        TestSupport.waitFor("room loaded", () -> detail.findViewById(R.id.tv_appointment).isEnabled());
        detail.findViewById(R.id.tv_appointment).performClick();
        Activity booking = Host.next(3000);
        assertTrue(booking instanceof RoomAppointmentActivity);
        return booking;
    }

    @Test
    public void anAppointmentIsStoredForTheUser() throws Exception {
        Activity booking = openAppointment();
        assertEquals("王小租", ((EditText) booking.findViewById(R.id.et_name)).getText().toString());
        ((TextView) booking.findViewById(R.id.tv_date)).setText("2030-05-01");
        booking.findViewById(R.id.tv_submit).performClick();

        TestSupport.waitFor("stored", () -> appointments("13800000001").size() == 1);
        JsonObject stored = appointments("13800000001").get(0).getAsJsonObject();
        assertEquals("r1", stored.get("room_id").getAsString());
        assertEquals("王小租", stored.get("name").getAsString());
        assertEquals("2030-05-01", stored.get("daikan_date").getAsString());
        TestSupport.waitFor("closed", booking::isFinishing);
        assertEquals(booking.getString(R.string.room_appointment_submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        Activity booking = openAppointment();
        ((EditText) booking.findViewById(R.id.et_name)).setText("");
        ((TextView) booking.findViewById(R.id.tv_date)).setText("2030-05-01");
        booking.findViewById(R.id.tv_submit).performClick();
        // lets the click debouncing of the view binding re-enable clicks
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(booking.getString(R.string.room_appointment_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isFinishing());
        assertEquals(0, appointments("13800000001").size());
    }
}
