// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta), written from this app's
// callers: its upgrade server can't be reached here and no newer version is known, so a manual
// check answers with the "latest version" toast and an automatic one says nothing.
package com.tencent.bugly.beta;

import android.app.ActivityThread;
import android.widget.Toast;

public class Beta {

    /** The toast of a manual check that finds no newer version. */
    public static String strToastYourAreTheLatestVersion = "已是最新版本";

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence) {
            Toast.makeText(ActivityThread.currentApplication(), strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
        }
    }
}
