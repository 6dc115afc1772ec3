// Stand-in for Umeng share's ShareAction (com.umeng.socialize), written from this app's callers: a
// plain share stand-in. share() / open() record what was asked to be shared in ShareAction.lastShare
// and report onStart, then (on the main thread) onCancel: there is no share service here. Only a
// test's own call to setResultForTest(true) makes it answer onResult. Nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** The last share asked for (set by share() / open()). */
    public static volatile ShareAction lastShare;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sharedForTest;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMWeb web;
    private UMImage image;
    private String text;
    private UMShareListener callback;

    /** For tests only: whether a share answers onResult (true) or the default onCancel (false). */
    public static void setResultForTest(boolean shared) {
        sharedForTest = shared;
    }

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the platform set with setPlatform. */
    public void share() {
        deliver(platform);
    }

    /** Opens the share board; the stand-in picks its first platform. */
    public void open() {
        deliver(platform != null ? platform
                : (displayList != null && displayList.length > 0 ? displayList[0] : null));
    }

    public Activity getActivity() {
        return activity;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getWeb() {
        return web;
    }

    public UMImage getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    private void deliver(final SHARE_MEDIA target) {
        this.platform = target;
        lastShare = this;
        final UMShareListener listener = callback;
        // Without a callback nothing more happens; Umeng's ShareAction would still open the
        // platform's share screen.
        if (listener == null) {
            return;
        }
        final boolean shared = sharedForTest;
        listener.onStart(target);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (shared) {
                    listener.onResult(target);
                } else {
                    listener.onCancel(target);
                }
            }
        });
    }
}
