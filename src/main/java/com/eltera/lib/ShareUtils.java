/*
 * Wraps the Umeng share API for sharing web pages to WeChat and for sign-in housekeeping. share
 * opens the share board and turns each outcome into a toast. On an error it first asks
 * handleAuthError, which shows the not-installed message itself, so the user sees only one toast
 * either way. clearShare is the logout side and removes only the WeChat authorization.
 */
package com.eltera.lib;

import android.app.Activity;
import android.widget.Toast;

import com.eltera.customer.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Share and third-party sign-in helpers over the Umeng share API.
 */
public class ShareUtils {

    /**
     * Shares a web page through the share board (WeChat friends and moments).
     */
    public static void share(final Activity activity, UMWeb web) {
        // Nothing is shown when either argument is null; the callback needs the activity for its
        // toasts.
        if (activity == null || web == null) {
            return;
        }
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, R.string.share_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // handleAuthError returns false when the app is installed, and only then
                        // does the generic failure toast appear.
                        if (!handleAuthError(activity, platform)) {
                            Toast.makeText(activity, R.string.share_failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, R.string.share_cancel, Toast.LENGTH_SHORT).show();
                    }
                })
                .open();
    }

    /**
     * Tells the user when a sign-in or share failed because the platform's app is not installed.
     *
     * @return true when the error was handled here
     */
    public static boolean handleAuthError(Activity activity, SHARE_MEDIA platform) {
        // With a null activity or platform the check is skipped and false is returned, which
        // leaves the message to the caller.
        if (activity != null && platform != null && !UMShareAPI.get(activity).isInstall(activity, platform)) {
            Toast.makeText(activity, R.string.share_not_installed, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Drops the third-party authorization kept for this device (on logout).
     */
    public static void clearShare(Activity activity) {
        if (activity == null) {
            return;
        }
        UMShareAPI api = UMShareAPI.get(activity);
        // The authorization is deleted only when one exists; no listener is passed, so the result
        // is not reported.
        if (api.isAuthorize(activity, SHARE_MEDIA.WEIXIN)) {
            api.deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        }
    }
}
