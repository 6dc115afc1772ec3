/*
 * Static session hooks: login and logout post a LoginEvent on the default EventBus and update
 * analytics, and one business code forces a logout and opens the login screen from the top
 * activity.
 */
package com.eltera.customer.business.common.session;

import android.app.Activity;

import com.eltera.customer.DKApplication;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.data.prefs.UserPrefs;
import com.eltera.customer.event.LoginEvent;
import com.eltera.customer.router.CustomerRouter;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.ShareUtils;

import org.greenrobot.eventbus.EventBus;

public class SessionManager {
    public static void onLogin() {
        EventBus.getDefault().post(new LoginEvent("login"));
        ApiRequester.syncMessageState();
        // setting user info when user login
        AnalyticsHelper.getInstance().onProfileSignIn(UserPrefs.getMobile());
    }

    public static void onLogout() {
        // User data and share state are cleared before the logout event is posted, so subscribers
        // already see the signed-out state.
        UserPrefs.clearUser();
        ShareUtils.clearShare(DKApplication.getTopActivity());

        EventBus.getDefault().post(new LoginEvent("logout"));
        AnalyticsHelper.getInstance().onKillProcess();
    }

    public static void handleBusinessCode(String businessCode) {
        // A String switch throws NullPointerException on a null code; every code except the one
        // below is ignored.
        switch (businessCode) {
            case "10000001":
                // log out and open the login screen
                Activity activity = DKApplication.getTopActivity();
                // With no top activity nothing happens, so the user is not logged out either.
                if (activity != null) {
                    onLogout();
                    CustomerRouter.openLogin(activity);
                }
                break;

            default:
                break;
        }

    }
}
