/*
 * Checked IOException that carries an integer error code along with its message. The two constants
 * give negative codes for serialization and transformation failures, but the constructor accepts
 * any int.
 */
package com.lorvodex.a.a.f;

import java.io.IOException;

public final class XYFpException extends IOException {
    public int errorCode;
    public static final int FP_SERIALIZATION_ERROR = -100;
    public static final int FP_TRANSFORMATION_ERROR = -200;

    public XYFpException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
