/*
 * Stand-in for the IM channel SDK's manager (com.tencent.imsdk), which can't be had here: only the
 * members that the tree calls. It connects to no server: it keeps the groups that this client
 * joined, and a message sent to a joined group arrives (on the main thread, as received messages
 * do) at every message listener of this client, so the room's own listeners hear it.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TIMManager {
    /** The SDK's error code for a message sent to a group that the client is not in. */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    /** The SDK's error code for a group id that names no group. */
    public static final int ERR_INVALID_GROUP = 10015;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Set<String> joinedGroups = new CopyOnWriteArraySet<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The SDK version that error reports carry. */
    public String getVersion() {
        return "stand-in-1.0";
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void joinGroup(final String groupId, final TIMCallBack callBack) {
        if (groupId == null || groupId.isEmpty()) {
            post(() -> callBack.onError(ERR_INVALID_GROUP, "invalid group id"));
            return;
        }
        joinedGroups.add(groupId);
        post(callBack::onSuccess);
    }

    public void quitGroup(String groupId, final TIMCallBack callBack) {
        joinedGroups.remove(groupId);
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    /** Sends a message (its data as text) to a joined group's members, this client included. */
    public void sendGroupMessage(final String groupId, final String data, final TIMCallBack callBack) {
        if (groupId == null || !joinedGroups.contains(groupId)) {
            post(() -> {
                if (callBack != null) {
                    callBack.onError(ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId);
                }
            });
            return;
        }
        post(() -> {
            List<String> received = Collections.singletonList(data);
            for (TIMMessageListener listener : listeners) {
                listener.onNewMessages(groupId, received);
            }
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    private void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
