/*
 * Checked exception with the three usual constructors (none, a message, or a message and a cause)
 * and no extra fields.
 */
package com.lorvodex.abtest.exceptions;

public final class ABException extends Exception {
    public ABException() {
        super();
    }

    public ABException(String message) {
        super(message);
    }

    public ABException(String message, Throwable cause) {
        super(message, cause);
    }
}
