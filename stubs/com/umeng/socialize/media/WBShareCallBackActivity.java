// Stand-in for Umeng share's Weibo callback activity (com.umeng.socialize.media), written from this
// app's callers (wbapi.WBShareActivity extends it): there is no Weibo client, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
