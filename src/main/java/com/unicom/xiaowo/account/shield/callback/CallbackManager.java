/*
 * Delivers one login result string to the registered ResultListener on the Android main thread. A
 * lazily created shared instance holds the listener and a main-looper Handler. setListener resets
 * the static resultSent flag, and sendResult or sendLoginFail post work that reports only the
 * first result after that reset, dropping later ones.
 */
package com.unicom.xiaowo.account.shield.callback;

import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.storage.UniLog;

import org.json.JSONObject;

/**
 * 回调管理器
 */
public class CallbackManager {
    public volatile static CallbackManager instance;
    /**
     * Shared by every instance; once true, further sendResult and sendLoginFail calls are dropped
     * until setListener clears it.
     */
    public static volatile boolean resultSent = false;

    public ResultListener listener = null;
    public Handler handler;

    public CallbackManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static CallbackManager getInstance() {
        // Double-checked locking; the volatile field makes the published instance visible to other
        // threads.
        if (instance == null) {
            synchronized (CallbackManager.class) {
                if (instance == null) {
                    instance = new CallbackManager();
                }
            }
        }
        return instance;
    }

    public static boolean setResultSent(boolean resultSent) {
        CallbackManager.resultSent = resultSent;
        return resultSent;
    }

    public static boolean isResultSent() {
        return resultSent;
    }

    public void setListener(ResultListener listener) {
        // Clearing the flag here lets the next posted result through.
        resultSent = false;
        if (null != this.listener) {
            this.listener = null;
        }
        this.listener = listener;
    }

    public void sendResult(final String result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Locks on the interned string literal so the check and set of resultSent happen
                // atomically across both senders.
                synchronized ("callbackLock") {
                    try {
                        if (!isResultSent()) {
                            UniLog.error("cbresult:" + result);
                            setResultSent(true);
                            // A failure in the listener is only logged, and the flag stays set, so
                            // no retry follows.
                            listener.onResult(result);
                        }
                    } catch (Exception e) {
                        UniLog.error("sendResult error:" + e.getMessage());
                    }
                }
            }
        });
    }

    public void sendLoginFail(String msg) {
        final String loginfail = msg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized ("callbackLock") {
                    try {
                        // The failure payload is built even when a result was already sent, then
                        // discarded.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("resultCode", 1);
                        jsonObject.put("resultMsg", loginfail);
                        jsonObject.put("resultData", "");
                        jsonObject.put("traceId", "");
                        jsonObject.put("operatorType", "CU");
                        if (!isResultSent()) {
                            UniLog.error("cbresult:" + jsonObject.toString());
                            setResultSent(true);
                            listener.onResult(jsonObject.toString());
                        }
                    } catch (Exception e) {
                        UniLog.error("sendLoginFail error:" + e.getMessage());
                    }
                }
            }
        });

    }

}
