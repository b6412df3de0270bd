/*
 * A checked exception whose message goes to Exception first and is then required to be non-null.
 */
package com.lorvodex.lanbevio.entities.exception;

import kotlin.jvm.internal.Intrinsics;

public final class ViolationWordsException extends Exception {
    public ViolationWordsException(String msg) {
        super(msg);
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
}
