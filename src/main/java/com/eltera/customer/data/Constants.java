/*
 * Shared values held in static nested classes. NET_TYPE is a mutable static that other code
 * writes. TEMP_PATH is computed when Path is first loaded, so AppContext must already hold a
 * context at that moment.
 */
package com.eltera.customer.data;

import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.common.util.NetworkUtils;

/**
 * App-wide constants and shared values.
 */
public class Constants {

    public static class CommonParam {
        /** The current network type (NetworkUtils.NETWORK_*), refreshed on connectivity changes. */
        public static String NET_TYPE = NetworkUtils.NETWORK_UNKNOWN;
    }

    public static class Path {
        /** Folder for temporary files (e.g. compressed images before upload). */
        public static final String TEMP_PATH = AppContext.getContext().getCacheDir().getAbsolutePath() + "/temp/";
    }
}
