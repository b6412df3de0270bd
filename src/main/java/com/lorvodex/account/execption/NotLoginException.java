/*
 * Checked exception whose message is checked as non-null; the no-argument constructor passes mask
 * 1 and null, so the mask constructor substitutes its default text.
 */
package com.lorvodex.account.execption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotLoginException extends Exception {
    public NotLoginException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    // Uses the default message when bit 1 of mask is set.
    public NotLoginException(String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "\u5c1a\u672a\u767b\u5f55" : msg);
    }

    public NotLoginException() {
        // With mask 1 the null argument is ignored.
        this(null, 1, null);
    }
}
