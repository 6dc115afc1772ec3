// Stand-in for the 7moor customer-service SDK's IMChatManager (com.moor.imkf), written from this
// app's callers: a small in-process chat service. init(...) answers the registered InitListener,
// getPeers(...) lists the service queues, and messages are kept in memory per peer.
package com.moor.imkf;

import android.content.Context;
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
        final boolean ok = context != null && !TextUtils.isEmpty(accessId) && !TextUtils.isEmpty(userId);
        synchronized (this) {
            initialized = ok;
            this.userName = userName;
            this.userId = userId;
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
