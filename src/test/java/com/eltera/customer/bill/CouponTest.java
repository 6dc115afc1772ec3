/*
 * Checks the coupon list screen, opened by URL path as the seed tenant: binding a known code,
 * refusal of an unknown one, and the expired and used tabs. openCoupons waits for a known usable
 * coupon, so every test starts from a loaded list. bind types a code and presses the bind button.
 * couponCount and userHasCoupon read the tenant's coupons from the backend store under its
 * monitor, so each result on screen is checked against stored state.
 */
package com.eltera.customer.bill;

import android.app.Activity;
import android.widget.EditText;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private static final String TENANT = "13800000001";

    @Before
    public void setUp() {
        TestSupport.loginAs(TENANT);
    }

    /** The coupon list as the tenant centre's entry opens it, once the usable coupons show. */
    private static Activity openCoupons() throws Exception {
        CustomerRouter.openUrl(Host.app(), "/customer/coupon/list", "优惠券");
        Activity coupons = Host.next(3000);
        TestSupport.waitFor("usable coupons", () -> Host.visibleTexts(coupons).contains("生活费现金券"));
        return coupons;
    }

    private static void bind(Activity coupons, String code) {
        ((EditText) coupons.findViewById(R.id.et_discount_num)).setText(code);
        coupons.findViewById(R.id.tv_bind_discount_num).performClick();
    }

    /**
     * The count is read before and after a bind, to show that a refused code added nothing.
     */
    private static int couponCount() {
        synchronized (TestDKApplication.backend) {
            return TestDKApplication.backend.store().userByMobile(TENANT).list("coupons").size();
        }
    }

    private static boolean userHasCoupon(String name) {
        synchronized (TestDKApplication.backend) {
            // A linear scan by couponName that stops at the first match and gives false when no
            // coupon has that name.
            for (JsonElement e : TestDKApplication.backend.store().userByMobile(TENANT).list("coupons")) {
                if (name.equals(e.getAsJsonObject().get("couponName").getAsString())) return true;
            }
            return false;
        }
    }

    @Test
    public void boundCodeIsListedAmongTheUsableCoupons() throws Exception {
        Activity coupons = openCoupons();
        bind(coupons, "SPRING10");
        TestSupport.waitFor("bound coupon", () -> Host.visibleTexts(coupons).contains("春季现金券"));
        // The success toast is checked once the new coupon is already on the list.
        assertEquals("兑换成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(userHasCoupon("春季现金券"));
    }

    @Test
    public void unknownCodeShowsTheServersMessage() throws Exception {
        Activity coupons = openCoupons();
        int before = couponCount();
        bind(coupons, "NOSUCHCODE");
        TestSupport.waitFor("refusal", () -> "兑换码不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The same count as before proves that the refusal stored nothing.
        assertEquals(before, couponCount());
    }

    @Test
    public void expiredAndUsedCouponsAreOnTheirOwnTabs() throws Exception {
        Activity coupons = openCoupons();
        // Checked on the first tab before switching, so it is the tab change that brings the
        // expired coupon into view.
        assertFalse(Host.visibleTexts(coupons).contains("保洁代金券"));
        coupons.findViewById(R.id.rb_second_tab).performClick();
        TestSupport.waitFor("expired coupon", () -> Host.visibleTexts(coupons).contains("保洁代金券"));
        coupons.findViewById(R.id.rb_third_tab).performClick();
        TestSupport.waitFor("used coupon", () -> Host.visibleTexts(coupons).contains("维修折扣券"));
    }
}
