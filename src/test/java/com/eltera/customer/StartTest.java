/*
 * Checks the two start paths from the launcher activity with Robolectric as the host. On a first
 * start the splash leads to the guide, and its jump button clears the first-start flag. On a later
 * start with a cached city and a stored ad for it, the splash leads to the ad screen.
 */
package com.eltera.customer;

import android.app.Activity;
import android.view.View;

import com.eltera.customer.business.city.CityBean;
import com.eltera.customer.business.guide.GuideActivity;
import com.eltera.customer.business.splash.AdvertisingActivity;
import com.eltera.customer.data.prefs.CityPrefs;
import com.eltera.customer.data.prefs.ConfigPrefs;
import com.eltera.customer.data.prefs.SettingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The start from the launcher activity, as the host runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideAndItsJumpSavesTheFlag() throws Exception {
        // Nothing is saved beforehand, so the prefs read as a first start.
        Host.launch();
        Activity guide = Host.next(4000);
        assertNotNull("no screen after the splash", guide);
        assertEquals(GuideActivity.class, guide.getClass());

        View jump = StartApp.guideJumpButton(guide);
        assertNotNull("no jump button on the last guide page", jump);
        jump.performClick();
        assertFalse(SettingPrefs.isFirstStart());
    }

    @Test
    public void laterStartWithCachedAdShowsAdScreen() throws Exception {
        // Marks a later start, so the guide is skipped.
        SettingPrefs.saveFirstStart();
        CityBean city = new CityBean();
        city.id = "110100";
        city.name = "Beijing";
        CityPrefs.saveCachedCity(city);
        // The ad entry's image URL points at the backend replacement, so loading it needs no
        // outside network.
        ConfigPrefs.saveAdvertise(city.id, "[{\"images\":\"" + TestDKApplication.backend.baseUrl()
                + "static/ad.png\",\"second\":\"3\",\"url\":\"\"}]");

        Host.launch();
        Activity next = Host.next(4000);
        assertNotNull("no screen after the splash", next);
        assertEquals(AdvertisingActivity.class, next.getClass());
    }
}
