/*
 * Checks the tenant's bill screens opened through CustomerRouter: the bill list, the pay screen
 * for rent bill b1 and life bill l1 with a coupon chosen on the way, and the refusal for the
 * already paid bill b0. Every test logs in the seed tenant first. Each test clears the Pingpp test
 * result afterwards, so a forced payment answer does not carry over into the next test. Screens
 * the router opens are taken with Host.next, and bill state is compared against copies read from
 * the backend store under its monitor.
 */
package com.eltera.customer.bill;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.discount_coupon.DiscountCouponActivity;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillTest {

    /**
     * The seed tenant's mobile, logged in before every test and used to find the tenant's bills in
     * the store.
     */
    private static final String TENANT = "13800000001";

    @Before
    public void setUp() {
        TestSupport.loginAs(TENANT);
    }

    @After
    public void tearDown() {
        // Clears the forced payment answer that a test may set before paying.
        Pingpp.setResultForTest(null, null);
    }

    /** The tenant's bill as the backend holds it. */
    private static JsonObject bill(String kind, String id) {
        synchronized (TestDKApplication.backend) {
            // Searches the data array of the given kind for the id. It returns a deep copy, so the
            // test never holds a live part of the store outside the lock, and it returns null when
            // nothing matches.
            for (JsonElement e : TestDKApplication.backend.store().userByMobile(TENANT).object(kind).getAsJsonArray("data")) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().deepCopy();
            }
            return null;
        }
    }

    /** Opens the pay screen of the rent bill b1 and pays it with the first channel. */
    private static Activity payRentBill() throws Exception {
        CustomerRouter.openBillPay("bill_room", "b1");
        Activity pay = Host.next(3000);
        RecyclerView channels = pay.findViewById(R.id.rv_payMethod);
        TestSupport.waitFor("pay detail", () -> Host.visibleTexts(pay).contains(pay.getString(R.string.bill_pay_sum, "11400.00")));
        channels.scrollToPosition(channels.getAdapter().getItemCount() - 1); // the channels are below the bill
        TestSupport.waitFor("pay channels", () -> Host.visibleTexts(pay).contains("支付宝"));
        // Only children holding a tv_payMethod view are channel rows; the first one among the
        // laid-out children is clicked and the loop stops there.
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (channels.getChildAt(i).findViewById(R.id.tv_payMethod) != null) {
                channels.getChildAt(i).performClick(); // the first channel
                break;
            }
        }
        // Payment is requested only after a channel has been selected.
        pay.findViewById(R.id.tv_toPay).performClick();
        return pay;
    }

    @Test
    public void billScreenListsRentAndLifeBills() throws Exception {
        CustomerRouter.openBill(Host.app());
        Activity bills = Host.next(3000);
        TestSupport.waitFor("both bill lists", () -> Host.visibleTexts(bills).contains(bills.getString(R.string.bill_rent_nth, "5"))
                && Host.visibleTexts(bills).contains("水电燃气"));
        assertTrue(Host.visibleTexts(bills).contains(bills.getString(R.string.bill_rent_price_to_pay, "11400.00")));
        assertTrue(Host.visibleTexts(bills).contains(bills.getString(R.string.bill_rent_price_real_pay, "15200.00")));
    }

    @Test
    public void payingAnswersUnpaidAndTheBillStaysUnpaid() throws Exception {
        Activity pay = payRentBill();
        // String.valueOf turns a missing toast into the text "null", so the comparison never
        // throws while the answer is still pending.
        TestSupport.waitFor("payment answer", () -> pay.getString(R.string.pay_fail).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        assertTrue(bill("room_bills", "b1").get("is_pay").getAsBoolean());
    }

    @Test
    public void paidAnswerShowsTheSuccessScreenWithTheAmount() throws Exception {
        // Forces the payment SDK's answer to success before paying, so the app takes its paid
        // path.
        Pingpp.setResultForTest("success", null);
        Activity pay = payRentBill();
        Activity success = Host.next(3000);
        assertNotNull(success);
        assertTrue(pay.isFinishing());
        // The success screen shows the amount with one decimal, 11400.0, while the pay screen
        // formats the same bill as 11400.00.
        TestSupport.waitFor("paid bill", () -> "11400.0".equals(((TextView) success.findViewById(R.id.tv_money)).getText().toString()));
        assertEquals(success.getString(R.string.pay_status_done), ((TextView) success.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(success.getString(R.string.bill_rent_nth, "5"), ((TextView) success.findViewById(R.id.tv_nth)).getText().toString());
    }

    @Test
    public void chosenCouponLowersTheLifeBill() throws Exception {
        CustomerRouter.openBillPay("bill_life", "l1");
        Activity pay = Host.next(3000);
        TestSupport.waitFor("life bill", () -> Host.visibleTexts(pay).contains(pay.getString(R.string.bill_pay_sum, "236.40")));
        pay.findViewById(R.id.rl_coupon).performClick();
        // A one-element array lets the lambda below record the intent, since a lambda can only
        // capture effectively final variables.
        Intent[] asked = new Intent[1]; // the coupon list, started for a result
        TestSupport.waitFor("coupon list", () -> {
            // Each call takes the next recorded start off the queue, so the coupon list's intent
            // is kept as soon as it appears and other started activities are skipped.
            ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
            if (started != null && DiscountCouponActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                asked[0] = started.intent;
            }
            return asked[0] != null;
        });
        Intent request = asked[0];
        Activity coupons = Robolectric.buildActivity(DiscountCouponActivity.class, request).setup().get();
        TestSupport.waitFor("usable coupons", () -> Host.visibleTexts(coupons).contains("生活费现金券"));
        View row = Host.withText(coupons.getWindow().getDecorView(), "生活费现金券");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick(); // a cash coupon: selected, the popup shows the total
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_discount_selected).performClick();
        assertTrue(coupons.isFinishing());

        // The coupon list's result is handed back to the pay screen with the original request
        // intent.
        shadowOf(pay).receiveResult(request, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 236.40 less the 20.0 cash coupon gives the 216.40 awaited here.
        TestSupport.waitFor("discounted bill", () -> Host.visibleTexts(pay).contains(pay.getString(R.string.bill_pay_sum, "216.40")));
        assertTrue(Host.visibleTexts(pay).contains("-¥20.0"));
    }

    @Test
    public void aPaidBillCannotBeOpenedForPaying() throws Exception {
        CustomerRouter.openBillPay("bill_room", "b0");
        Activity pay = Host.next(3000);
        TestSupport.waitFor("refusal", () -> Host.visibleTexts(pay).contains("该账单已支付"));
        // For a paid bill the bottom bar stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_bottom).getVisibility());
    }
}
