/*
 * Checked exception carrying a non-null message; calling it without arguments sets mask bit 1 so
 * the fixed default string is used instead of the passed null.
 */
package com.lorvodex.account.execption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotActivateException extends Exception {
    public NotActivateException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    // Uses the default message when bit 1 of mask is set.
    public NotActivateException(String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "\u5c1a\u672a\u6fc0\u6d3b" : msg);
    }

    public NotActivateException() {
        // Bit 1 of the mask discards the null msg.
        this(null, 1, null);
    }
}
