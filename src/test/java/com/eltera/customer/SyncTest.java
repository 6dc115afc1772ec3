/*
 * Checks DKApplication's start-up sync and its error handling against the backend replacement. One
 * test waits until the sync has registered the device and stored cities, banners, home data and
 * filters, then compares the city count with the backend's store. The other sends a request the
 * backend answers with an error and checks the HttpError fields.
 */
package com.eltera.customer;

import com.eltera.customer.api.ApiManager;
import com.eltera.customer.api.body.SendVerifyCodeBody;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.lib.common.network.HttpError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.eltera.customer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The start-up sync that DKApplication starts, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Test
    public void startRegistersDeviceAndStoresServerData() {
        // waitFor keeps polling because the sync runs in the background after the application
        // starts.
        waitFor("the device registration", () -> !ConfigPrefs.getDeviceId().isEmpty());
        waitFor("cities, banners, home data and filters", () -> !CityPrefs.getCityList().isEmpty()
                && !ConfigPrefs.getHomeBanner().isEmpty() && !ConfigPrefs.getHomeData().isEmpty()
                && !ConfigPrefs.getRoomFilterData().isEmpty());
        // The number of stored cities must equal the number of rows in the backend store's
        // "cities" list.
        assertEquals(TestDKApplication.backend.store().list("cities").size(), CityPrefs.getCityList().size());
    }

    @Test
    public void errorAnswerReachesOnHttpErrorWithServerMessage() {
        // The phone number "123" gets an error answer. The HttpError carries the server's business
        // code and its message text.
        HttpError error = TestSupport.httpError(ApiManager.getInstance().getCoreApi().sendVerifyCode(new SendVerifyCodeBody("123")));
        assertEquals("10011001", error.businessCode);
        assertEquals("请输入正确的手机号", error.description);
    }
}
