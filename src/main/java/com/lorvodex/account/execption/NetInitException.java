/*
 * Checked exception with a message that must not be null; the no-argument form goes through the
 * mask constructor with bit 1 set, which swaps in the built-in default text.
 */
package com.lorvodex.account.execption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetInitException extends Exception {
    public NetInitException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    // Uses the default message when bit 1 of mask is set.
    public NetInitException(String msg, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "retrofit\u521d\u59cb\u5316\u5931\u8d25" : msg);
    }

    public NetInitException() {
        // The passed null never reaches super, because bit 1 selects the default.
        this(null, 1, null);
    }
}
