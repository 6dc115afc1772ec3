// Stand-in for the 7moor customer-service SDK's IMChatManager (com.moor.imkf), written from this
// app's callers: a small in-process chat service. init(...) answers the registered InitListener,
// getPeers(...) lists the service queues, and messages are kept in memory per peer. A message from
// the service side is handed to it with deliver(...), which announces it with the new-message
// action given at init.
package com.moor.imkf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Peer> peers = new ArrayList<>();
    private final List<FromToMessage> messages = new ArrayList<>();
    private InitListener initListener;
    private boolean initialized;
    private String userName;
    private String userId;
    private Context appContext;
    private String receiverAction;

    private IMChatManager() {
        peers.add(new Peer("10000", "客服"));
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the service queues the service holds (set up by the host or a test). */
    public synchronized void setPeers(List<Peer> newPeers) {
        peers.clear();
        if (newPeers != null) {
            peers.addAll(newPeers);
        }
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    /**
     * Signs the user in to the in-process service; the InitListener is answered on the main
     * thread. A blank access id or user id fails.
     */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        // The real SDK signs the user in at the 7moor servers; here success rests only on a
        // non-null context and a non-empty access id and user id, and nothing is checked remotely.
        final boolean ok = context != null && !TextUtils.isEmpty(accessId) && !TextUtils.isEmpty(userId);
        synchronized (this) {
            initialized = ok;
            this.userName = userName;
            this.userId = userId;
            this.appContext = context == null ? null : context.getApplicationContext();
            this.receiverAction = receiverAction;
        }
        final InitListener listener = initListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.oninitSuccess();
                } else {
                    listener.onInitFailed();
                }
            }
        });
    }

    /** Lists the service queues (answered on the main thread; fails before a successful init). */
    public void getPeers(final GetPeersListener listener) {
        final boolean ok;
        final List<Peer> copy;
        synchronized (this) {
            ok = initialized;
            copy = new ArrayList<>(peers);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSuccess(copy);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    /** Stores a message the user sends to a queue; fails before a successful init. */
    public void sendMessage(final FromToMessage message, final ChatListener listener) {
        final boolean ok;
        synchronized (this) {
            ok = initialized && message != null;
            if (ok) {
                if (message._id == null) {
                    message._id = UUID.randomUUID().toString();
                }
                if (message.when == null) {
                    message.when = System.currentTimeMillis();
                }
                message.userType = "0";
                messages.add(message);
            }
        }
        if (listener == null) {
            return;
        }
        // Where the real SDK sends the message to the 7moor servers, here it is only kept in
        // memory, and the listener gets onProgress(100) and then onSuccess with no progress in
        // between.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onProgress(100);
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Hands the user a message the service sends to the queue message.peerId: kept as received
     * (userType "1") and announced on the main thread with the new-message action given at init.
     * Returns false before a successful init.
     */
    public static boolean deliver(FromToMessage message) {
        final Context context;
        final String action;
        synchronized (INSTANCE) {
            if (!INSTANCE.initialized || message == null) {
                return false;
            }
            if (message._id == null) {
                message._id = UUID.randomUUID().toString();
            }
            if (message.when == null) {
                message.when = System.currentTimeMillis();
            }
            message.userType = "1";
            INSTANCE.messages.add(message);
            context = INSTANCE.appContext;
            action = INSTANCE.receiverAction;
        }
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
            }
        });
        return true;
    }

    /** The messages kept for a queue, oldest first. */
    public synchronized List<FromToMessage> getMessages(String peerId) {
        List<FromToMessage> result = new ArrayList<>();
        for (FromToMessage m : messages) {
            if (TextUtils.equals(m.peerId, peerId)) {
                result.add(m);
            }
        }
        return Collections.unmodifiableList(result);
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getUserId() {
        return userId;
    }
}
