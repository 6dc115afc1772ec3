// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk), written from this app's
// callers: the app's service that receives push events. Nothing arrives on its own; a caller hands
// a message over through PushManager.deliver(...).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    /** Gives a service instance made outside the system its Context. */
    void attachTo(Context context) {
        attachBaseContext(context);
    }
}
