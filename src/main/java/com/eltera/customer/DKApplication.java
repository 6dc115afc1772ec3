/*
 * Sets up the app's shared services when the process starts, then runs the start-up work. onCreate
 * stores the instance and initialises the app context, router, image loader, analytics and push.
 * It then registers lifecycle callbacks that keep a weak reference to the activity most recently
 * created or resumed. Last it starts the backend sync and a one-shot location request, whose fix
 * fills lastLocation and locationReady and is then announced with a LocationEvent.
 */
package com.eltera.customer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.eltera.customer.api.ApiRequester;
import com.eltera.customer.business.push.DKIntentService;
import com.eltera.customer.event.LocationEvent;
import com.eltera.lib.AnalyticsHelper;
import com.eltera.lib.common.util.AppContext;
import com.eltera.lib.map.baidu.LocationClientWrapper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: sets up the app context, routing, images, analytics and push, keeps the activity on
 * top and the last location, and starts the start-up sync with the backend.
 */
public class DKApplication extends Application {

    private static final String CHANNEL = "official";
    private static final String UMENG_APP_KEY = "umeng-app-key";
    private static final String UMENG_SECRET = "";

    /**
     * The last location the locator reported; read only while locationReady is true.
     */
    public static BDLocation lastLocation;
    /**
     * Set true only in locate, after a fix that has a city; nothing in this class sets it back to
     * false.
     */
    public static boolean locationReady;

    private static DKApplication instance;
    /**
     * Weak, so holding the last activity here does not keep a finished activity in memory.
     */
    private static WeakReference<Activity> topActivity;

    public static DKApplication getInstance() {
        return instance;
    }

    /**
     * Null until the first activity is created, and again once the referenced activity has been
     * collected.
     */
    public static Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    public String getChannel() {
        return CHANNEL;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other set-up, so code run by the later calls already finds getInstance
        // non-null.
        instance = this;
        AppContext.init(this);
        ARouter.init(this);
        Fresco.initialize(this);
        AnalyticsHelper.getInstance().init(this, UMENG_APP_KEY, UMENG_SECRET, CHANNEL);
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, DKIntentService.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed overwrite the reference, so after the user returns to
                // an activity, getTopActivity returns that activity again.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The sync and the location request start last, after every library above has been
        // initialised.
        ApiRequester.registerDeviceAndSync();
        locate();
    }

    /**
     * Locates once; a fix with a city is kept in lastLocation and announced with a LocationEvent.
     */
    private void locate() {
        final LocationClientWrapper locator = LocationClientWrapper.create(this, true);
        locator.registerListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped on the first callback whatever it delivers, so one request stores at
                // most one fix.
                locator.stop();
                // A null fix, a null city or a blank one such as "  " is dropped, and
                // locationReady keeps its old value.
                if (location != null && location.getCity() != null && !location.getCity().trim().isEmpty()) {
                    lastLocation = location;
                    locationReady = true;
                    // Posted after both fields are set, so a subscriber that reads lastLocation
                    // sees this fix.
                    EventBus.getDefault().post(new LocationEvent());
                }
            }
        });
        locator.start();
    }
}
