/*
 * Zero-argument function object returning a new empty HashMap from string ids to sets of strings;
 * MmaSdkManager uses it as the lazy initializer of its seen-ad-id map.
 */
package com.lorvodex.advert.report.mma;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImpressionDataMapFactory extends Lambda<HashMap<String, HashSet<String>>> implements Function0<HashMap<String, HashSet<String>>> {
    public static final ImpressionDataMapFactory INSTANCE = new ImpressionDataMapFactory();

    public ImpressionDataMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, HashSet<String>> invoke() {
        return new HashMap<>();
    }
}
