/*
 * Unchecked exception carrying the server's failure code next to its message, so callers can throw
 * it without declaring it and then branch on the code.
 */
package com.lorvodex.skynet.utils;

/**
 * An answer of the API server that reports a failure: its error code (for example -9901) and
 * its message.
 */
public class ServerError extends RuntimeException {
    public final int errorCode;

    public ServerError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
