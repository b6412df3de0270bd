/*
 * Bridges to native code through three native methods that have no Java bodies, with a public
 * field of type b beside them.
 */
package com.lorvodex.a.a.f;

import android.content.Context;

import com.lorvodex.u.p.b;

public class FingerPrintJni {
    public b callback;

    public native String getFingerPrint();

    public native void init(Context context, int mode);

    public native void start(long timestamp);
}
