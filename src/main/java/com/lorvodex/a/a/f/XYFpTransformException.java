/*
 * IOException subtype that carries only a message, with no error code and no cause.
 */
package com.lorvodex.a.a.f;

import java.io.IOException;

public class XYFpTransformException extends IOException {
    public XYFpTransformException(String message) {
        super(message);
    }
}
