package com.eltera.customer;

import com.eltera.backend.Backend;
import com.eltera.customer.common.subscriber.ApiClient;
import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric: starts the backend replacement once, points the app at it,
 * puts SoLoader in test mode for Fresco, then runs the app's own start-up.
 */
public class TestDKApplication extends DKApplication {

    public static Backend backend;

    @Override
    public void onCreate() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl());
        }
        SoLoader.setInTestMode();
        super.onCreate();
        // ARouter keeps the Context of its first init in a static; on a device there is one
        // Application, here each test has its own, so route context-less navigation() to this one.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
