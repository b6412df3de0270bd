/*
 * Robolectric shadow that replaces SoLoader.init with an empty method, so code that sets up native
 * loading runs in JVM tests.
 */
package com.lorvodex.lanbevio;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The JVM has no Android native libraries to load: SoLoader's setup does nothing under Robolectric. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    public static void init(Context context, int flags) {
    }
}
