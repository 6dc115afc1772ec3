/*
 * Tests the bank-card flow of the wallet. Both tests share fillAndSubmit, which picks the bank and
 * the city from their own list screens through tapRow and types the remaining fields. The first
 * test starts at the wallet, opens the empty card list, and adds a valid card. It then checks the
 * masked number on screen and the stored "bank_cards" entry. The second opens the form by its
 * route with a number whose check digit is wrong and expects a refusal toast, with the store
 * unchanged. cards() reads a copy of the tenant's cards under the backend's lock.
 */
package com.eltera.customer.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltera.customer.Host;
import com.eltera.customer.R;
import com.eltera.customer.TestDKApplication;
import com.eltera.customer.TestSupport;
import com.eltera.customer.router.CustomerRouter;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String TENANT = "13800000001";

    @Before
    public void setUp() {
        TestSupport.loginAs(TENANT);
    }

    /**
     * A deep copy of the tenant's stored cards, taken under the lock so the test never shares the
     * store's own objects.
     */
    private static JsonArray cards() {
        synchronized (TestDKApplication.backend) {
            return TestDKApplication.backend.store().userByMobile(TENANT).list("bank_cards").deepCopy();
        }
    }

    /**
     * Collects every TextView's text depth-first, including hidden ones, unlike Screens.find,
     * which skips views that are not visible.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Taps the row of the screen's list that shows the text. */
    private static void tapRow(Activity screen, String text) {
        // Looked up after the wait: while the list loads, LoadingController swaps it out of the screen.
        TestSupport.waitFor(text, () -> texts(screen.findViewById(R.id.recyclerView)).contains(text));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Clicks the first row whose subtree holds the text exactly; if no row matches, it returns
        // without clicking.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Picks the bank and its city from their lists and fills in the rest of the new-card form. */
    private static void fillAndSubmit(Activity form, String number) throws Exception {
        form.findViewById(R.id.rl_option_bank).performClick();
        // The bank row opens a list screen of its own, which Host.next returns for tapRow to pick
        // from.
        tapRow(Host.next(3000), "招商银行");
        form.findViewById(R.id.ll_option_city).performClick();
        tapRow(Host.next(3000), "深圳市");
        // The chosen city reaches the form only after the picker closes, so the form is polled
        // before the rest is filled.
        TestSupport.waitFor("city chosen", () -> Host.visibleTexts(form).contains("深圳市"));
        ((EditText) form.findViewById(R.id.et_bank_branch)).setText("深圳南山支行");
        ((EditText) form.findViewById(R.id.et_account_name)).setText("王小租");
        ((EditText) form.findViewById(R.id.et_card_number)).setText(number);
        form.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void cardAddedFromTheWalletIsStoredAndListed() throws Exception {
        CustomerRouter.openWallet(true);
        Activity wallet = Host.next(3000);
        tapRow(wallet, wallet.getString(R.string.wallet_card_manger));
        Activity cardList = Host.next(3000);
        // The new-card entry is looked up only after the list has loaded into its empty state.
        TestSupport.waitFor("empty card list", () -> cardList.findViewById(R.id.ll_new) != null);
        cardList.findViewById(R.id.ll_new).performClick();
        fillAndSubmit(Host.next(3000), "6222021234567812346");

        // The list masks the number and shows only its last four digits, 2346.
        TestSupport.waitFor("card in list", () -> Host.visibleTexts(cardList).contains("****  ****  ****  2346"));
        assertTrue(Host.visibleTexts(cardList).contains("招商银行"));
        // Exactly one card holds only while the tenant starts with none stored.
        assertEquals(1, cards().size());
        assertEquals("深圳南山支行", cards().get(0).getAsJsonObject().get("sub_bank_name").getAsString());
    }

    @Test
    public void numberFailingTheLuhnCheckIsRefusedBeforeAnyRequest() throws Exception {
        int before = cards().size();
        // Opens the new-card form straight from its route instead of through the wallet and card
        // list.
        ARouter.getInstance().build("/customer/wallet/card/new").navigation();
        Activity form = Host.next(3000);
        // The number differs from the accepted one only in its last digit, 5 instead of 6. Under
        // Luhn, changing the check digit by one shifts the sum by one mod 10, so exactly one of
        // the two passes.
        fillAndSubmit(form, "6222021234567812345");
        assertEquals(form.getString(R.string.bank_card_new_bank_number_wrong), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, cards().size());
        // The refused form stays open, and the unchanged count shows no card was stored.
        assertTrue(!form.isFinishing());
    }
}
