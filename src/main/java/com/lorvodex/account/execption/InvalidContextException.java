/*
 * Checked exception for a rejected context; the no-argument constructor sets mask bit 1, so the
 * fixed default message replaces the null it passes.
 */
package com.lorvodex.account.execption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidContextException extends Exception {
    public InvalidContextException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    // Uses the default message when bit 1 of mask is set.
    public InvalidContextException(String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "请使用ApplicationContext" : msg);
    }

    public InvalidContextException() {
        // Mask 1 means the null msg here is discarded in favour of the default.
        this(null, 1, null);
    }
}
