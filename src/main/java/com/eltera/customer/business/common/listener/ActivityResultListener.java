/*
 * Lets an implementer receive an activity's results, new intents and back presses.
 */
package com.eltera.customer.business.common.listener;

import android.content.Intent;

public interface ActivityResultListener {
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    boolean onBackPressed();
}
