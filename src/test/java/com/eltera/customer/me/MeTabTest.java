/*
 * Covers the "me" tab for a logged-out user, a tenant and a landlord. openMeTab goes through
 * Host.startToMain and selects the last tab title. Because the tab fills in asynchronously, tests
 * wait on visible texts before clicking entries and checking which activity Host.next returns. The
 * tenant test also follows the door-opening notice to its cleaning, grants the door in the
 * cleaning list, and checks that the notice leaves the main screen.
 */
package com.eltera.customer.me;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.cleaning.ui.CleaningDetailActivity;
import com.eltera.customer.business.complain.ui.ComplainListActivity;
import com.eltera.customer.business.me.tenant.complain.TenantComplainCell;
import com.eltera.customer.data.prefs.SettingPrefs;
import com.eltera.customer.router.CustomerRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** From the launcher to the main screen (not a first start), then onto its last tab, "me". */
    private static AppCompatActivity openMeTab() throws Exception {
        AppCompatActivity main = Host.startToMain();
        String[] titles = main.getResources().getStringArray(R.array.main_tabs);
        ((View) Host.withText(main.findViewById(R.id.tabLayout), titles[titles.length - 1]).getParent()).performClick();
        // The user-name view appears only once the tab's content is inflated, so the callers can
        // read it right away.
        TestSupport.waitFor("me tab", () -> main.findViewById(R.id.tv_userName) != null);
        return main;
    }

    private static String userName(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_userName)).getText().toString();
    }

    @Test
    public void loggedOutTheTabOffersLoginAndOpensIt() throws Exception {
        AppCompatActivity main = openMeTab();
        assertEquals(main.getString(R.string.me_not_login), userName(main));
        main.findViewById(R.id.ll_userInfo).performClick();
        Activity login = Host.next(3000);
        assertEquals("com.eltera.customer.business.login.LoginActivity", login.getClass().getName());
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void tenantSeesTheirNotificationsCentreEntriesComplaintsAndBusinessCircles() throws Exception {
        TestSupport.loginAs("13800000001");
        AppCompatActivity main = openMeTab();
        // The three texts and the visible business-district cell each arrive from a separate load;
        // the test waits for all of them before checking anything.
        TestSupport.waitFor("notifications, top tabs and business circles", () -> Host.visibleTexts(main).contains("保洁师傅申请开门")
                && Host.visibleTexts(main).contains("账单待支付") && Host.visibleTexts(main).contains("优惠券")
                && main.findViewById(R.id.business_district_cell).getVisibility() == View.VISIBLE);
        assertEquals("王小租", userName(main));
        // A tenant gets no landlord switch.
        assertEquals(View.GONE, main.findViewById(R.id.tv_switchLandlord).getVisibility());

        // the complaints entry
        RecyclerView entries = Host.find(Host.find(main.findViewById(R.id.container), TenantComplainCell.class), RecyclerView.class);
        entries.getChildAt(0).performClick();
        assertTrue(Host.next(3000) instanceof ComplainListActivity);

        // the door-opening notice leads to the cleaning that waits for it
        View notice = Host.withText(main.findViewById(R.id.container), "保洁师傅申请开门");
        while (!notice.hasOnClickListeners()) notice = (View) notice.getParent();
        notice.performClick();
        Activity cleaning = Host.next(3000);
        assertTrue(cleaning instanceof CleaningDetailActivity);
        TestSupport.waitFor("cleaning 2901", () -> Host.visibleTexts(cleaning).contains("2901"));

        // granting the door in the cleaning list answers the notice, which goes
        CustomerRouter.openUrl(Host.app(), "/customer/cleaning/list", "");
        Activity list = Host.next(3000);
        TestSupport.waitFor("cleaning list", () -> Host.visibleTexts(list).contains("授权"));
        Host.withText(list.getWindow().getDecorView(), "授权").performClick();
        // Granting in the list marks the row as authorised and removes the notice from the main
        // screen, which is still alive underneath.
        TestSupport.waitFor("notice answered", () -> Host.visibleTexts(list).contains("已授权")
                && !Host.visibleTexts(main).contains("保洁师傅申请开门"));
    }

    @Test
    public void landlordSwitchesToTheLandlordCentreAndOpensItsPages() throws Exception {
        TestSupport.loginAs("13800000002");
        AppCompatActivity main = openMeTab();
        TestSupport.waitFor("switch", () -> main.findViewById(R.id.tv_switchLandlord).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_switchLandlord).performClick();
        // Both the contract entry and the wallet text must be visible before the centre counts as
        // switched.
        TestSupport.waitFor("landlord centre", () -> Host.visibleTexts(main).contains(main.getString(R.string.me_landlord_contract))
                && Host.visibleTexts(main).contains("钱包"));
        assertEquals("李房东", userName(main));
        // The switch also persists the landlord identity in SettingPrefs.
        assertEquals("landlord", SettingPrefs.getUserIdentity());

        View row = Host.withText(main.findViewById(R.id.container), main.getString(R.string.me_landlord_contract));
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity contracts = Host.next(3000);
        // The expected text is built from the same format resource the screen uses, filled with
        // the contract number.
        TestSupport.waitFor("contracts", () -> Host.visibleTexts(contracts).contains(contracts.getString(R.string.landlord_contract_number, "TG-BJ-2023-0101")));
    }
}
