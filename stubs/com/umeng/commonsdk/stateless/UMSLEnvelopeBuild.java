// Stand-in for the Umeng common SDK (com.umeng.commonsdk.stateless), written from this app's
// callers: they read its static application Context, which UMConfigure.init (or the first
// MobclickAgent.onResume) sets.
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
