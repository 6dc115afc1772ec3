/*
 * Keeps server data between app starts in the "config" preferences file, mostly as raw JSON
 * strings under fixed keys that callers parse themselves. Every getter goes through get, which
 * returns "" for a missing key, so callers must treat "" as nothing cached yet. Writes use an
 * editor with apply, which updates the in-memory values at once and writes the file in the
 * background. Only the device registration is turned into JSON here, with Gson. The start-page ad
 * is kept per caller key by prefixing it.
 */
package com.eltera.customer.data.prefs;

import android.content.SharedPreferences;

import com.eltera.customer.business.bean.DeviceBean;
import com.google.gson.Gson;

/**
 * Server data kept between starts: the device registration, banners and ads, home data, room
 * filters, the centre configurations and the bank list.
 */
public class ConfigPrefs {

    private static final String FILE = "config";
    private static final String KEY_DEVICE = "device";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_TUI_SAVE_FLAG = "tui_save_flag";
    /**
     * A prefix, not a whole key: each ad is stored under "advertise_" plus the caller's key, so
     * key "12" is stored as "advertise_12".
     */
    private static final String KEY_ADVERTISE = "advertise_";

    private static SharedPreferences prefs() {
        return Prefs.of(FILE);
    }

    private static String get(String key) {
        // The "" default is what every string getter in this class returns when nothing was saved,
        // and what the clear methods bring back.
        return prefs().getString(key, "");
    }

    private static void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void saveDeviceBean(DeviceBean deviceBean) {
        // The whole bean is stored as one JSON string, and a later save replaces it.
        save(KEY_DEVICE, new Gson().toJson(deviceBean));
    }

    /**
     * The uuid the server gave this device when it registered, or "" before that.
     */
    public static String getDeviceId() {
        // With nothing stored the input is "", which Gson reads as null, so a missing bean and a
        // bean without a uuid both end up as "".
        DeviceBean device = new Gson().fromJson(get(KEY_DEVICE), DeviceBean.class);
        return device != null && device.uuid != null ? device.uuid : "";
    }

    public static void saveClientId(String clientId) {
        save(KEY_CLIENT_ID, clientId);
    }

    public static boolean getTuiSaveFlag() {
        // Defaults to false until saveTuiSaveFlag has stored a value.
        return prefs().getBoolean(KEY_TUI_SAVE_FLAG, false);
    }

    public static void saveTuiSaveFlag(boolean flag) {
        prefs().edit().putBoolean(KEY_TUI_SAVE_FLAG, flag).apply();
    }

    /**
     * The start-page ad saved under the given key (the city id).
     */
    public static String getAdvertise(String key) {
        return get(KEY_ADVERTISE + key);
    }

    public static void saveAdvertise(String key, String json) {
        save(KEY_ADVERTISE + key, json);
    }

    public static String getHomeBanner() {
        return get("home_banner");
    }

    public static void saveHomeBanner(String json) {
        save("home_banner", json);
    }

    public static String getHomeData() {
        return get("home_data");
    }

    public static void saveHomeData(String json) {
        save("home_data", json);
    }

    public static String getRoomFilterData() {
        return get("room_filter_data");
    }

    public static void saveRoomFilterData(String json) {
        save("room_filter_data", json);
    }

    public static String getActiveBanner() {
        return get("active_banner");
    }

    public static void saveActiveBanner(String json) {
        save("active_banner", json);
    }

    public static String getLandlordBanner() {
        return get("landlord_banner");
    }

    public static void saveLandlordBanner(String json) {
        save("landlord_banner", json);
    }

    public static String getCenterTenantConfigData() {
        return get("center_tenant_config");
    }

    public static void saveCenterTenantConfigData(String json) {
        save("center_tenant_config", json);
    }

    public static String getCenterLandlordConfigData() {
        return get("center_landlord_config");
    }

    public static void saveCenterLandlordConfigData(String json) {
        save("center_landlord_config", json);
    }

    public static String getCenterBusinessCircleData() {
        return get("center_business_circle");
    }

    public static void saveCenterBusinessCircleData(String json) {
        save("center_business_circle", json);
    }

    public static String getBankData() {
        return get("bank_data");
    }

    public static void saveBankData(String json) {
        save("bank_data", json);
    }

    public static void clearRoomFilterData() {
        // Removing the key makes getRoomFilterData return "" again, the same as before the first
        // save.
        prefs().edit().remove("room_filter_data").apply();
    }

    public static void clearBankData() {
        prefs().edit().remove("bank_data").apply();
    }
}
