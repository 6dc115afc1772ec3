/*
 * Tests cleaning orders and the biweekly cleaning setting for the tenant in Screens.TENANT. One
 * test books a cleaning through the form, checks the detail and the stored order, then cancels it.
 * The other turns the biweekly switch off and checks that the store and a reopened settings screen
 * both keep the change. Orders and the suite state are read from the backend store; the Screens
 * helpers click, wait for text and answer dialogs.
 */
package com.eltera.customer.service;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.cleaning.ui.CleaningApplyActivity;
import com.eltera.customer.business.cleaning.ui.CleaningBiweeklySettingActivity;
import com.eltera.customer.business.cleaning.ui.CleaningDetailActivity;
import com.eltera.customer.business.cleaning.ui.CleaningListActivity;
import com.eltera.customer.common.widget.switchbutton.DKSwitchButton;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.eltera.customer.service.Screens.TENANT;
import static com.eltera.customer.service.Screens.tap;
import static com.eltera.customer.service.Screens.tapInDialog;
import static com.eltera.customer.service.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cleaning orders (/customer/cleaning/*) and the biweekly cleaning setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CleaningTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.loginAs(TENANT);
    }

    private static Activity openList() throws Exception {
        // The list is opened by path; "收费规则" appearing marks it as loaded.
        CustomerRouter.openUrl(Host.app(), "/customer/cleaning/list", "");
        Activity list = Host.next(3000);
        assertTrue(list instanceof CleaningListActivity);
        waitText(list, "收费规则");
        return list;
    }

    @Test
    public void aCleaningIsBookedShownAndCancelled() throws Exception {
        Activity list = openList();
        Screens.click(list.findViewById(R.id.list_iv));
        Activity form = Host.next(3000);
        assertTrue(form instanceof CleaningApplyActivity);
        waitText(form, "望京西园三区");
        // The area dialog is confirmed with its default choice, and the price shown for it is 80元.
        Screens.click(form.findViewById(R.id.apply_area_click));
        tapInDialog("确定");
        waitText(form, "80元");
        // The date is confirmed with the dialog's default too.
        Screens.click(form.findViewById(R.id.apply_date_click));
        tapInDialog("确定");
        ((EditText) form.findViewById(R.id.apply_des_click)).setText("请带吸尘器");
        Screens.click(form.findViewById(R.id.apply_submit));

        Activity detail = Host.next(5000);
        assertTrue(detail instanceof CleaningDetailActivity);
        waitText(detail, "请带吸尘器");
        assertTrue(Screens.shows(detail, "30平米以下"));
        // The last element of the cleanings list is taken as the order just booked.
        JsonObject order = Screens.orders("cleanings").get(Screens.orders("cleanings").size() - 1).getAsJsonObject();
        // A new order is stored with the status 待派单.
        assertEquals("待派单", order.get("status").getAsString());
        // numbered after the seed's orders, so the newest-first list shows it on top
        assertTrue(order.get("id").getAsInt() > 2901);
        // The list beneath shows the new order's type.
        waitText(list, "保洁类型 - 日常保洁");

        tap(detail, "取消预约");
        tapInDialog("确定");
        // The id is kept so each wait looks the order up in the store again.
        int id = order.get("id").getAsInt();
        TestSupport.waitFor("cancelled", () -> "已取消".equals(Screens.order("cleanings", id).get("status").getAsString()));
        waitText(detail, "您已取消该订单");
    }

    @Test
    public void turningTheBiweeklyCleaningOffIsKept() throws Exception {
        Activity list = openList();
        DKSwitchButton on = openSettings(list);
        assertTrue(on.isChecked());
        // Clearing the flag first means wasInvalidated below proves the click itself repainted the
        // switch, through setChecked's invalidate.
        shadowOf(on).clearWasInvalidated();
        Screens.click(on);
        // the switch is drawn again, now off
        assertTrue(shadowOf(on).wasInvalidated());
        // The store's biweekly_status has to turn false.
        TestSupport.waitFor("switched off", () -> !suiteOn());

        // Reopening the settings shows the switch off, taken from the state stored above.
        DKSwitchButton again = openSettings(list);
        assertFalse(again.isChecked());
    }

    /** The link in the list's header opens the settings with the suite's current state. */
    private static DKSwitchButton openSettings(Activity list) throws Exception {
        TextView link = list.findViewById(R.id.click_apply);
        // The header link's first ClickableSpan is called directly, as a tap on that part of the
        // text would.
        ClickableSpan span = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0];
        span.onClick(link);
        Activity settings = Host.next(5000);
        assertTrue(settings instanceof CleaningBiweeklySettingActivity);
        waitText(settings, "望京西园三区");
        return settings.findViewById(R.id.switch_button);
    }

    private static boolean suiteOn() {
        synchronized (TestDKApplication.backend) {
            // The suite's biweekly_status is read while holding the backend's monitor.
            return TestDKApplication.backend.store().userByMobile(TENANT).object("cleaning_suite")
                    .get("biweekly_status").getAsBoolean();
        }
    }
}
