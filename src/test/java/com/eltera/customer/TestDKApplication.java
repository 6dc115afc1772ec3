/*
 * Robolectric's application for these tests. Before the app's own start-up, it starts the backend
 * replacement once per JVM, sets the base URL property, puts SoLoader in test mode and clears
 * static state left by earlier tests. After start-up, it points ARouter's static context at this
 * application.
 */
package com.eltera.customer;

import com.eltera.backend.Backend;
import com.eltera.customer.common.subscriber.ApiClient;
import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric: starts the backend replacement once, points the app at it,
 * puts SoLoader in test mode for Fresco, then runs the app's own start-up.
 */
public class TestDKApplication extends DKApplication {

    /**
     * Static so that every test's application in the same JVM uses one running backend.
     */
    public static Backend backend;

    @Override
    public void onCreate() {
        if (backend == null) {
            backend = Backend.start(0);
            // Set before super.onCreate so the app's network client reads the backend's address
            // during its own start-up.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        }
        // Called before super.onCreate so libraries that use SoLoader start in test mode.
        SoLoader.setInTestMode();
        // Runs before the app's start-up, so subscribers registered during it go to a fresh bus.
        freshProcessState();
        super.onCreate();
        // ARouter keeps the Context of its first init in a static; on a device there is one
        // Application, here each test has its own, so route context-less navigation() to this one.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            // A changed field name fails the run at once instead of leaving the old context in
            // place.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device starts each run in a new process; here the tests share one, so the statics that a
     * new process would have fresh are reset: EventBus's default bus (earlier tests' activities
     * are never destroyed and stay subscribed) and ButterKnife's click debouncing flag.
     */
    private static void freshProcessState() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // Setting the field to null makes EventBus.getDefault() create a new bus on its next
            // call.
            bus.set(null, null);
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // A click in an earlier test can leave this static flag false, which would make the
            // next test's clicks be ignored.
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
