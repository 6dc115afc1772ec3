/*
 * Checks the landlord screens opened by router path as the seed landlord: contracts, profit and
 * room info. open starts the path, takes the new screen and waits until a given text is visible.
 * That awaited text doubles as the first check, so each test then reads the visible texts once and
 * asserts on the list.
 */
package com.eltera.customer.landlord;

import android.app.Activity;

import com.eltera.customer.Host;
import com.eltera.customer.TestSupport;
import com.eltera.customer.router.CustomerRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LandlordTest {

    @Before
    public void setUp() {
        TestSupport.loginAs("13800000002");
    }

    private static Activity open(String path, String waitFor) throws Exception {
        CustomerRouter.openArouterPath(path);
        Activity screen = Host.next(3000);
        // Waits until the given text shows, which also means the screen's data has loaded.
        TestSupport.waitFor(waitFor, () -> Host.visibleTexts(screen).contains(waitFor));
        return screen;
    }

    @Test
    public void contractsShowTheLandlordsContractsWithTheirMenus() throws Exception {
        List<String> texts = Host.visibleTexts(open("/customer/landlord/contract/list", "合同编号：TG-BJ-2023-0101"));
        assertTrue(texts.contains("合同编号：TG-BJ-2024-0033"));
        assertTrue(texts.contains("月租金：¥12000"));
        // the second contract has no handover page, so only the first shows that menu
        assertEquals(2, texts.stream().filter("合同详情"::equals).count());
        assertEquals(1, texts.stream().filter("物业交割"::equals).count());
    }

    @Test
    public void profitShowsEachPeriodWithWhatWasReceived() throws Exception {
        List<String> texts = Host.visibleTexts(open("/customer/landlord/profit", "合同编号：TG-BJ-2023-0101"));
        // The leading space is part of the label's text, so the match must include it.
        assertTrue(texts.contains(" ¥36000.00")); // a paid quarter at 12000 a month
        assertTrue(texts.contains("已打款"));
        assertTrue(texts.contains("待打款"));
    }

    @Test
    public void roomInfoShowsWhichSuitesTenantsRent() throws Exception {
        List<String> texts = Host.visibleTexts(open("/customer/landlord/roominfo", "门牌号：2号楼1单元1203"));
        assertTrue(texts.contains("门牌号：8号楼2单元501"));
        assertEquals(1, texts.stream().filter("已出租"::equals).count()); // suite A of r1, the tenant's contract
        assertTrue(texts.contains("男")); // that tenant's gender as the app wrote it
        // Counts exact occurrences of the label across every suite row that is visible.
        assertEquals(6, texts.stream().filter("未出租"::equals).count());
    }
}
