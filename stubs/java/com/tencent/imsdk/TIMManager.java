/*
 * Replacement for the IM channel SDK's manager (com.tencent.imsdk), which can't be had here: only the
 * members that the tree calls. It keeps the groups that this client joined. The room's server stands
 * in for the channel's: every message sent to a joined group goes to the API server of the setting
 * lanbevio.api.url (its im/group endpoints), which refuses it (a gift that the coins don't cover),
 * keeps it out (a comment holding one of the room's shield words) or puts it, with its answer if any,
 * into the group; nothing is delivered locally. The messages put into a joined group are fetched from
 * the server every half second (and right after a send) and arrive, on the main thread, at every
 * message listener of this client: each member of the group, the sender included, gets each once.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvodex.net.api.XhsApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TIMManager {
    /** The SDK's error code for a message sent to a group that the client is not in. */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    /** The SDK's error code for a group id that names no group. */
    public static final int ERR_INVALID_GROUP = 10015;

    private static final TIMManager INSTANCE = new TIMManager();

    /** The joined groups, each with the time of the last server message it received. */
    private final Map<String, Long> joinedGroups = new ConcurrentHashMap<>();
    private ScheduledExecutorService serverChannel;
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The SDK version that error reports carry. */
    public String getVersion() {
        // A fixed string in this stub, unlike the real IM SDK, whose getVersion reports the
        // version of the library in use, so error reports built from it never carry a real SDK
        // version.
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
        joinedGroups.put(groupId, System.currentTimeMillis());
        // Starts fetching the server's messages into the joined groups.
        server();
        post(callBack::onSuccess);
    }

    public void quitGroup(String groupId, final TIMCallBack callBack) {
        joinedGroups.remove(groupId);
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    /** Sends a message (its data as text) through the server to a joined group's members, this client included. */
    public void sendGroupMessage(final String groupId, final String data, final TIMCallBack callBack) {
        if (groupId == null || !joinedGroups.containsKey(groupId)) {
            post(() -> {
                if (callBack != null) {
                    callBack.onError(ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId);
                }
            });
            return;
        }
        server().execute(() -> sendToServer(groupId, data, callBack));
    }

    /** Puts the message to the server, then fetches what the server put into the group (the message among it). */
    private void sendToServer(String groupId, String data, TIMCallBack callBack) {
        try {
            request("POST", "im/group/" + groupId + "/messages", data);
            fetch(groupId);
            post(() -> {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            });
        } catch (ServerError e) {
            post(() -> {
                if (callBack != null) {
                    callBack.onError(e.code, e.getMessage());
                }
            });
        }
    }

    private void fetchAll() {
        for (String groupId : joinedGroups.keySet()) {
            try {
                fetch(groupId);
            } catch (ServerError e) {
                // The server is away: the next turn asks again.
            }
        }
    }

    /** Hands the server's messages into the group since the last one received to the listeners. */
    private void fetch(String groupId) throws ServerError {
        Long since = joinedGroups.get(groupId);
        if (since == null) {
            return;
        }
        List<String> received = new ArrayList<>();
        long last = since;
        for (JsonElement e : JsonParser.parseString(request("GET", "im/group/" + groupId + "/messages?since=" + since, null)).getAsJsonArray()) {
            last = Math.max(last, e.getAsJsonObject().get("time").getAsLong());
            received.add(e.getAsJsonObject().get("message").toString());
        }
        if (!received.isEmpty() && joinedGroups.replace(groupId, since, last)) {
            post(() -> {
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(groupId, received);
                }
            });
        }
    }

    /** Calls the server; its answer's text, or the error it answered (code: the HTTP status, or 0 when it can't be reached). */
    private static String request(String method, String path, String body) throws ServerError {
        String base = System.getProperty(XhsApi.BASE_URL_PROPERTY, XhsApi.DEFAULT_BASE_URL);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            String text;
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (status >= 400) {
                JsonElement msg = text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject().get("msg");
                throw new ServerError(status, msg == null ? "HTTP " + status : msg.getAsString());
            }
            return text;
        } catch (IOException | RuntimeException e) {
            throw new ServerError(0, String.valueOf(e.getMessage()));
        }
    }

    private synchronized ScheduledExecutorService server() {
        if (serverChannel == null) {
            serverChannel = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "im-server-channel");
                thread.setDaemon(true);
                return thread;
            });
            serverChannel.scheduleWithFixedDelay(this::fetchAll, 500, 500, TimeUnit.MILLISECONDS);
        }
        return serverChannel;
    }

    /** The server's refusal or absence. */
    private static final class ServerError extends Exception {
        final int code;

        ServerError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
