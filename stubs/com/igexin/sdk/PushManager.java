// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), written from this app's callers:
// a plain push stand-in. It connects to nothing and gets no client id by itself; it keeps the
// registered GTIntentService class and hands it the messages a caller delivers through
// deliver(...) / deliverClientId(...).
package com.igexin.sdk;

import android.content.Context;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;
    private boolean initialized;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The Context is ignored and only a flag is set, whereas the SDK starts its push service here.
     */
    public void initialize(Context context) {
        initialized = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.intentServiceClass = serviceClass;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    /**
     * This only reports whether initialize ran and sends nothing, whereas the SDK sends the bind
     * request and reports its result through onReceiveCommandResult.
     */
    public boolean bindAlias(Context context, String alias) {
        return initialized;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return initialized;
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }

    /**
     * Hands a transmitted message to the registered GTIntentService (a new instance on the given
     * Context, as the system would start it). Returns false when no service class is registered.
     */
    public static boolean deliver(Context context, GTTransmitMessage message) {
        GTIntentService service = INSTANCE.newService(context);
        if (service == null) {
            return false;
        }
        service.onReceiveMessageData(context, message);
        service.onDestroy();
        return true;
    }

    /** Hands a client id to the registered GTIntentService, as the push server would on sign-up. */
    public static boolean deliverClientId(Context context, String clientId) {
        GTIntentService service = INSTANCE.newService(context);
        if (service == null) {
            return false;
        }
        INSTANCE.clientId = clientId;
        service.onReceiveServicePid(context, Process.myPid());
        service.onReceiveClientId(context, clientId);
        service.onDestroy();
        return true;
    }

    private GTIntentService newService(Context context) {
        if (intentServiceClass == null || context == null) {
            return null;
        }
        try {
            GTIntentService service = intentServiceClass.newInstance();
            service.attachTo(context.getApplicationContext());
            service.onCreate();
            return service;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + intentServiceClass.getName(), e);
        }
    }
}
