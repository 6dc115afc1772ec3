/*
 * Gathers the room list's navigation into static calls that pass their arguments straight to
 * CustomerRouter; the private constructor keeps it from being instantiated.
 */
package com.eltera.customer.router;

import android.app.Activity;

/**
 * Opens the screens the room list leads to.
 */
public class Navigator {

    private Navigator() {
    }

    public static void toSearch(String keywords) {
        CustomerRouter.openSearch(keywords);
    }

    public static void toRoomMap(Activity activity) {
        CustomerRouter.openRoomMap(activity);
    }

    public static void toRoomDetail(Activity activity, String roomId, String rentType) {
        CustomerRouter.openRoomDetail(activity, roomId, rentType);
    }
}
