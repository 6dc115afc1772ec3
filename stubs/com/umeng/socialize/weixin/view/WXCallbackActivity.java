// Stand-in for Umeng share's WeChat callback activity (com.umeng.socialize.weixin.view), written
// from this app's callers (wxapi.WXEntryActivity extends it): there is no WeChat client, so it
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
