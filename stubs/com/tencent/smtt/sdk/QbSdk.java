// Stand-in for the Tencent X5 web SDK's QbSdk (com.tencent.smtt.sdk), written from this app's
// callers: there is no X5 core here, so initialisation reports the core finished and the X5 view
// not loaded (pages use the system web view).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            // Both callbacks run at once on the caller's thread; the real SDK answers later.
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static boolean isTbsCoreInited() {
        return false;
    }
}
