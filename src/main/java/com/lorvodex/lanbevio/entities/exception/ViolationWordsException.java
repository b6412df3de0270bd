package com.lorvodex.lanbevio.entities.exception;

import p.z.c.Intrinsics;

/**
 * Raised with a message that must not be null.
 */
public final class ViolationWordsException extends Exception {
    public ViolationWordsException(String msg) {
        super(msg);
        Intrinsics.b(msg, "msg");
    }
}
