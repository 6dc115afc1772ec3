/*
 * Checks the smart-lock temporary-password and change-password screens against the in-process
 * backend held by TestDKApplication. The lock helper reads the tenant's lock record straight from
 * the backend store. This lets each test compare what a screen shows, or what a submit did, with
 * what the backend holds. The change tests fill the first fragment's form, click submit, and then
 * read the lock record again.
 */
package com.eltera.customer.lock;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.lock.ui.SmartLockChangePwdActivity;
import com.eltera.customer.business.lock.ui.SmartLockTempPwdActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

    private static final String TENANT = "13800000001";

    @Before
    public void setUp() {
        TestSupport.loginAs(TENANT);
    }

    /** The tenant's lock with this id, as the backend holds it. */
    private static JsonObject lock(int id) {
        // The read holds the backend object's monitor, so it cannot interleave with other code
        // that synchronizes on the same object.
        synchronized (TestDKApplication.backend) {
            JsonObject locks = TestDKApplication.backend.store().userByMobile(TENANT).object("smart_lock");
            // Outside locks are searched before inside ones and the first matching lock_id wins;
            // an unknown id returns null, and the callers' get would then throw.
            for (String side : new String[]{"outside", "inside"}) {
                for (JsonElement e : locks.getAsJsonArray(side)) {
                    // deepCopy returns a snapshot, so later backend changes do not show through it
                    // and edits to it do not reach the store.
                    if (e.getAsJsonObject().get("lock_id").getAsInt() == id) return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void temporaryPasswordIsFetchedAndShown() {
        Activity screen = Robolectric.buildActivity(SmartLockTempPwdActivity.class).setup().get();
        // The type view exists only once the temporary passwords have been fetched, so the test
        // waits for it before reading any digit.
        TestSupport.waitFor("temp passwords", () -> screen.findViewById(R.id.smart_lock_temp_pwd_type) != null);

        // The six single-digit views, read in order and joined, must spell the backend's tmp_pwd
        // for lock 101.
        String tmp = lock(101).get("tmp_pwd").getAsString();
        assertEquals("外门锁", text(screen, R.id.smart_lock_temp_pwd_type));
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.smart_lock_temp_pwd_1, R.id.smart_lock_temp_pwd_2, R.id.smart_lock_temp_pwd_3,
                R.id.smart_lock_temp_pwd_4, R.id.smart_lock_temp_pwd_5, R.id.smart_lock_temp_pwd_6}) {
            shown.append(text(screen, id));
        }
        assertEquals(tmp, shown.toString());
    }

    /** The change form of the outer-door tab once the locks have loaded. */
    private static View outsideForm(FragmentActivity screen) {
        // The wait needs both an attached fragment and its created view; the first fragment in the
        // manager is taken as the outer-door tab.
        TestSupport.waitFor("change form", () -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        Fragment outside = screen.getSupportFragmentManager().getFragments().get(0);
        return outside.getView();
    }

    private static void submit(View form, String pwd, String repeat) {
        ((EditText) form.findViewById(R.id.smart_lock_change_pwd_new)).setText(pwd);
        ((EditText) form.findViewById(R.id.smart_lock_change_pwd_new_confirm)).setText(repeat);
        form.findViewById(R.id.smart_lock_change_pwd_submit).performClick();
    }

    @Test
    public void changingThePasswordStoresItAndAMismatchIsRefused() {
        FragmentActivity screen = Robolectric.buildActivity(SmartLockChangePwdActivity.class).setup().get();
        View form = outsideForm(screen);

        // A mismatched confirmation is refused with a toast, and the backend keeps its seeded
        // password.
        submit(form, "935824", "935825");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("135792", lock(101).get("password").getAsString());

        submit(form, "935824", "935824");
        // The screen finishes only on success, so waiting for isFinishing also waits for the
        // change request to complete.
        TestSupport.waitFor("changed", screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("935824", lock(101).get("password").getAsString());
    }

    @Test
    public void aTooSimplePasswordShowsTheRule() {
        FragmentActivity screen = Robolectric.buildActivity(SmartLockChangePwdActivity.class).setup().get();
        View form = outsideForm(screen);

        // The two entries match, so the refusal comes from the password rule. The toast is polled
        // until it starts with the rule text, the screen stays open, and the backend never holds
        // 123456.
        submit(form, "123456", "123456");
        TestSupport.waitFor("refused", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("密码为6位数字"));
        assertFalse(screen.isFinishing());
        assertFalse("123456".equals(lock(101).get("password").getAsString()));
    }

}
