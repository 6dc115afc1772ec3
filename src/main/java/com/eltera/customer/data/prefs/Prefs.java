/*
 * Opens an app-private preferences file by name through the app-wide context; each prefs class of
 * this package passes its own file name.
 */
package com.eltera.customer.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltera.lib.common.util.AppContext;

/**
 * The shared preferences files that the prefs classes of this package read and write.
 */
final class Prefs {

    private Prefs() {
    }

    static SharedPreferences of(String name) {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
