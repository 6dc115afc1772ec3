/*
 * Stores one boolean per order id in the "recorder" file, under three key prefixes, so the same id
 * can be marked separately for each kind. The is methods default to false, so an id never marked
 * reads as not yet opened. A mark call sets true, and a clear call removes the key, which brings
 * back that default.
 */
package com.eltera.customer.data.prefs;

import android.content.SharedPreferences;

/**
 * Remembers, per service order id, that its evaluation screen has already opened by itself: repair
 * orders ("refreshed"), cleaning orders ("clicked") and complaints ("collected") are kept apart.
 */
public class RecorderPrefs {

    private static final String FILE = "recorder";
    /**
     * Keys are prefix plus id, so id "A7" becomes "refreshed_A7"; a null id becomes
     * "refreshed_null" through string concatenation.
     */
    private static final String REFRESHED = "refreshed_";
    private static final String CLICKED = "clicked_";
    private static final String COLLECTED = "collected_";

    private static SharedPreferences prefs() {
        return Prefs.of(FILE);
    }

    public static boolean isRefreshed(String id) {
        return prefs().getBoolean(REFRESHED + id, false);
    }

    public static void markRefreshed(String id) {
        prefs().edit().putBoolean(REFRESHED + id, true).apply();
    }

    public static void clearRefreshed(String id) {
        prefs().edit().remove(REFRESHED + id).apply();
    }

    public static boolean isClicked(String id) {
        return prefs().getBoolean(CLICKED + id, false);
    }

    public static void markClicked(String id) {
        prefs().edit().putBoolean(CLICKED + id, true).apply();
    }

    public static void clearClicked(String id) {
        prefs().edit().remove(CLICKED + id).apply();
    }

    public static boolean isCollected(String id) {
        return prefs().getBoolean(COLLECTED + id, false);
    }

    public static void markCollected(String id) {
        prefs().edit().putBoolean(COLLECTED + id, true).apply();
    }

    public static void clearCollected(String id) {
        prefs().edit().remove(COLLECTED + id).apply();
    }
}
