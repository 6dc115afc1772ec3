// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), written from this app's callers: the
// stand-in of a third-party sign-in service. getPlatformInfo / doOauthVerify answer through the
// listener on the main thread: onComplete with the identity a test set through
// setSignInIdentity(...), otherwise onCancel (no sign-in service here). Nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static volatile Map<String, String> signInIdentity;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests only: the user data (keys such as "unionid", "openid", "name", "gender",
     * "profile_image_url", "province", "city") a sign-in answers with; null restores the default
     * answer, onCancel.
     */
    public static void setSignInIdentity(Map<String, String> identity) {
        signInIdentity = identity == null ? null : new HashMap<>(identity);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerSignIn(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerSignIn(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /**
     * Only forgets the platform in the local set and always answers onComplete with an empty map;
     * no platform is contacted, unlike Umeng's deleteOauth.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        synchronized (authorized) {
            authorized.remove(platform);
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        synchronized (authorized) {
            return authorized.contains(platform);
        }
    }

    /** Whether the platform's own app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == null ? null : platform.getClientPackage();
        if (pkg == null) {
            return platform != null;
        }
        return activity != null && activity.getPackageManager().getLaunchIntentForPackage(pkg) != null;
    }

    /**
     * Empty in this stub, since no platform screen is ever opened; Umeng's UMShareAPI hands the
     * result on to the platform's sign-in or share handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private void answerSignIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> identity = signInIdentity;
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (identity == null) {
                    listener.onCancel(platform, action);
                } else {
                    synchronized (authorized) {
                        authorized.add(platform);
                    }
                    listener.onComplete(platform, action, new HashMap<>(identity));
                }
            }
        });
    }
}
