/*
 * Checks the tenant's contract screens against the seeded contract "HT-BJ-2024-0001": the list and
 * its payment schedule, a move-out request through confirmation and cancellation, and the cashback
 * screen. Every test starts logged in as the tenant, and openList is the shared entry point that
 * waits for the list to load. The move-out test skips the list's own navigation: it deserialises
 * the first stored contract and hands it to NavigationHelper. It then verifies each step against
 * the server's "contract_changes" list through Screens.orders. Server reads hold the backend's
 * lock, as Screens does.
 */
package com.eltera.customer.service;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ListView;

import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.business.contract.bean.ContractListResp;
import com.eltera.customer.business.contract.cashback.ContractCashbackActivity;
import com.eltera.customer.business.contract.ui.ContractApplyBackActivity;
import com.eltera.customer.business.contract.ui.ContractApplyBackComfirmActivity;
import com.eltera.customer.business.contract.ui.ContractChooseChangeTypeActivity;
import com.eltera.customer.business.contract.ui.ContractDetailBackActivity;
import com.eltera.customer.business.contract.ui.ContractListActivity;
import com.eltera.customer.business.contract.ui.ContractPaymentScheduleActivity;
import com.eltera.customer.business.util.NavigationHelper;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.eltera.customer.service.Screens.TENANT;
import static com.eltera.customer.service.Screens.tap;
import static com.eltera.customer.service.Screens.tapInDialog;
import static com.eltera.customer.service.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The tenant's contracts (/customer/contract/*): list, payment schedule, terminating with its
 * change work order, cashback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ContractTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen below sees the tenant's session.
        TestSupport.loginAs(TENANT);
    }

    /**
     * Returns only once the seeded contract number is on screen, so callers act on a loaded list
     * rather than on an empty one.
     */
    private static Activity openList() throws Exception {
        CustomerRouter.openUrl(Host.app(), "/customer/contract/list", "");
        Activity list = Host.next(3000);
        assertTrue(list instanceof ContractListActivity);
        waitText(list, "HT-BJ-2024-0001");
        return list;
    }

    @Test
    public void theContractListLeadsToItsPaymentSchedule() throws Exception {
        Activity list = openList();
        assertTrue(Screens.shows(list, "朝阳区望京西园三区2号楼1单元1203 A室"));
        assertTrue(Screens.shows(list, "2026-02-01 至 2028-01-31"));
        tap(list, "付款计划");
        Activity schedule = Host.next(3000);
        assertTrue(schedule instanceof ContractPaymentScheduleActivity);
        // The schedule loads asynchronously: the first check waits, and the following ones use
        // plain shows because the same load already filled the screen.
        waitText(schedule, "第4期");
        assertTrue(Screens.shows(schedule, "2026-05-01至2026-07-31"));
        assertTrue(Screens.shows(schedule, "11400.00"));
    }

    @Test
    public void terminatingMakesAWorkOrderThatCanBeCancelled() throws Exception {
        Activity list = openList();
        ContractListResp contract;
        // Locks the backend while reading its store, the same lock Screens.orders takes. Gson
        // turns the store's first contract into the ContractListResp that NavigationHelper
        // expects.
        synchronized (TestDKApplication.backend) {
            contract = new Gson().fromJson(TestDKApplication.backend.store().userByMobile(TENANT)
                    .list("contracts").get(0), ContractListResp.class);
        }
        NavigationHelper.openContractChooseChangeType(list, contract);
        Activity choose = Host.next(3000);
        assertTrue(choose instanceof ContractChooseChangeTypeActivity);
        tap(choose, "我要退租");
        Activity apply = Host.next(3000);
        assertTrue(apply instanceof ContractApplyBackActivity);
        waitText(apply, "朝阳区望京西园三区");

        Screens.click(apply.findViewById(R.id.contract_apply_back_reason_click));
        // The reasons appear in the dialog shown last, and its ListView is found inside that
        // dialog's window. Rows exist only after the list lays them out, hence the wait.
        ListView reasons = Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        TestSupport.waitFor("reasons", () -> reasons.getChildCount() > 0);
        // Position 0 picks the first reason, which the stored order is later expected to carry as
        // its note.
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        // no date yet: the apply asks for it
        Screens.click(apply.findViewById(R.id.contract_apply_back_submit));
        // A reason alone is not enough: the submit stops with the date prompt from
        // R.string.contract_apply_date, and no confirm screen opens.
        assertEquals(Host.app().getString(R.string.contract_apply_date), ShadowToast.getTextOfLatestToast());

        Screens.click(apply.findViewById(R.id.contract_apply_back_data_click));
        // Accepts the date picker unchanged, so the move-out date is the picker's starting value
        // that the confirm screen's withholding depends on.
        tapInDialog("确定");
        Screens.click(apply.findViewById(R.id.contract_apply_back_submit));
        Activity confirm = Host.next(3000);
        assertTrue(confirm instanceof ContractApplyBackComfirmActivity);
        waitText(confirm, "剩余押金：¥3800.00");
        // leaving today, before the contract's end: one month's rent is withheld
        assertTrue(Screens.shows(confirm, "活动扣款：¥3800.00"));
        tap(confirm, "确认退租");
        // The request completes off the test's thread, so the store is polled. A size of exactly 1
        // holds only while the tenant starts with no change orders.
        TestSupport.waitFor("work order", () -> Screens.orders("contract_changes").size() == 1);
        waitText(confirm, "退租申请已提交");
        JsonObject order = Screens.orders("contract_changes").get(0).getAsJsonObject();
        assertEquals("退租", order.get("type").getAsString());
        assertEquals("工作变动", order.get("note").getAsString());

        // Opens the detail directly with the id the server gave the stored order.
        NavigationHelper.openContractDetailBackApplying(confirm, order.get("id").getAsInt());
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof ContractDetailBackActivity);
        waitText(detail, "已申请");
        tap(detail, "取消退租");
        tapInDialog("确定");
        // Polls the server copy until allow_cancel turns false, which is how the cancellation
        // shows in the store.
        TestSupport.waitFor("cancelled", () -> !Screens.orders("contract_changes").get(0).getAsJsonObject().get("allow_cancel").getAsBoolean());
        waitText(detail, "已取消");
        // Once cancelled, the cancel button is gone from the detail.
        assertFalse(Screens.shows(detail, "取消退租"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chip's nine corner radii break the legacy Path shadow
    public void theCashbackScreenListsTheContractsCashback() throws Exception {
        CustomerRouter.openCashback("1");
        Activity cashback = Host.next(3000);
        assertTrue(cashback instanceof ContractCashbackActivity);
        waitText(cashback, "HT-BJ-2024-0001");
        assertTrue(Screens.shows(cashback, "已返现"));
        // waitText returns the found TextView, so the pending cashback entry's own text colour can
        // be compared with the parsed colour value.
        assertEquals(Color.parseColor("#FF6A00"), waitText(cashback, "待返现").getCurrentTextColor());
        assertTrue(Screens.shows(cashback, "返现周期：2026-08-01 至 2027-01-31"));
    }

}
