package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's connection failure: own code written from its callers
 * (SendMessageJob, XMPushService).
 */
public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
