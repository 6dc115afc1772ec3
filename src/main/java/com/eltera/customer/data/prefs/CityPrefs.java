/*
 * Stores two JSON strings in the "city" preferences file: the server's city list and the chosen
 * city. Every getter parses the stored JSON again, so nothing is held in memory between calls.
 * Without a chosen city, the getters return empty names and "0" coordinates. Cities are matched by
 * substring.
 */
package com.eltera.customer.data.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.eltera.customer.business.city.CityBean;
import com.eltera.customer.event.CityEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list from the server and the city the user has chosen.
 */
public class CityPrefs {

    private static final String FILE = "city";
    private static final String KEY_CITY_DATA = "city_data";
    private static final String KEY_CACHED_CITY = "cached_city";

    private static SharedPreferences prefs() {
        return Prefs.of(FILE);
    }

    public static void saveCityData(String json) {
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        prefs().edit().putString(KEY_CITY_DATA, json).apply();
    }

    public static List<CityBean> getCityList() {
        String json = prefs().getString(KEY_CITY_DATA, null);
        List<CityBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<CityBean>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        // Never returns null: missing, empty or unparsable data all give a new empty list.
        return list != null ? list : new ArrayList<CityBean>();
    }

    public static void saveCachedCity(CityBean city) {
        prefs().edit().putString(KEY_CACHED_CITY, new Gson().toJson(city)).apply();
    }

    private static CityBean getCachedCity() {
        String json = prefs().getString(KEY_CACHED_CITY, null);
        // Null when no city has been chosen; each public getter below supplies its own fallback
        // for that case.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CityBean.class);
    }

    /**
     * Picks the first city of the list when none has been chosen yet, and announces it with a
     * CityEvent as a pick on the city screen does.
     */
    public static void saveDefaultCity() {
        // Does nothing when a city is already chosen or the list is empty, so repeated calls never
        // replace an earlier choice.
        if (getCachedCity() == null) {
            List<CityBean> list = getCityList();
            if (!list.isEmpty()) {
                saveCachedCity(list.get(0));
                EventBus.getDefault().post(new CityEvent(list.get(0)));
            }
        }
    }

    public static String getCachedCityId() {
        CityBean city = getCachedCity();
        return city != null ? city.id : "";
    }

    public static String getCachedCityName() {
        CityBean city = getCachedCity();
        return city != null ? city.name : "";
    }

    public static String getCachedCityLatitude() {
        CityBean city = getCachedCity();
        // Coordinates are kept as strings and fall back to "0" without a chosen city.
        return city != null ? city.latitude : "0";
    }

    public static String getCachedCityLongitude() {
        CityBean city = getCachedCity();
        return city != null ? city.longitude : "0";
    }

    /**
     * Whether the named city (a located name may lack the list's suffix) is the chosen one.
     */
    public static boolean isCachedCity(String cityName) {
        String cached = getCachedCityName();
        // The chosen name must contain the given one: a chosen "Springfield City" matches
        // "Springfield", but not the reverse. An empty name on either side never matches.
        return !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cached) && cached.contains(cityName);
    }

    public static boolean hasCity(String cityName) {
        return findCity(cityName) != null;
    }

    /**
     * Chooses the listed city whose name contains the given one; does nothing when none does.
     */
    public static void selectCachedCityByName(String cityName) {
        CityBean city = findCity(cityName);
        if (city != null) {
            saveCachedCity(city);
        }
    }

    private static CityBean findCity(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        for (CityBean city : getCityList()) {
            // The first city in list order whose name contains the text wins; cities with a null
            // name are skipped.
            if (city.name != null && city.name.contains(cityName)) {
                return city;
            }
        }
        return null;
    }
}
