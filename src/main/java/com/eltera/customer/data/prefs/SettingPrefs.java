/*
 * Keeps two settings in the "settings" file. isFirstStart reads true until saveFirstStart stores
 * false, and getUserIdentity reads "tenant" until saveUserIdentity stores another value, so a
 * fresh install counts as a first start and shows the tenant side.
 */
package com.eltera.customer.data.prefs;

import android.content.SharedPreferences;

/**
 * App settings: the first-start flag and the identity (tenant or landlord) the me tab shows.
 */
public class SettingPrefs {

    private static final String FILE = "settings";
    private static final String KEY_FIRST_START = "first_start";
    private static final String KEY_USER_IDENTITY = "user_identity";

    private static SharedPreferences prefs() {
        return Prefs.of(FILE);
    }

    public static boolean isFirstStart() {
        return prefs().getBoolean(KEY_FIRST_START, true);
    }

    /**
     * Records that the guide has been shown, so later starts skip it.
     */
    public static void saveFirstStart() {
        prefs().edit().putBoolean(KEY_FIRST_START, false).apply();
    }

    public static String getUserIdentity() {
        // The setter accepts any string, and this getter returns it unchanged.
        return prefs().getString(KEY_USER_IDENTITY, "tenant");
    }

    public static void saveUserIdentity(String identity) {
        prefs().edit().putString(KEY_USER_IDENTITY, identity).apply();
    }
}
