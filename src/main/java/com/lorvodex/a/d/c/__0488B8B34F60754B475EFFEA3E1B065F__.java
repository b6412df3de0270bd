/*
 * Static-only holder of two native methods that each take and return a byte array. The constructor
 * always throws, so the class is never instantiated.
 */
package com.lorvodex.a.d.c;

public class __0488B8B34F60754B475EFFEA3E1B065F__ {
    public __0488B8B34F60754B475EFFEA3E1B065F__() {
        throw new IllegalAccessError("You shouldn't initialize this.");
    }

    public static native byte[] __2BA032B9517B39D23EFC07A1D3766CB9__(byte[] bytes);

    public static native byte[] __2BA032B9517B39D2E9E9A1F04370D24DF92F793EE4EF2A86__(byte[] bytes);
}
