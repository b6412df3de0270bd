/*
 * Zero-argument function object returning a new empty HashMap from string ids to ImpressionHelper
 * instances; MmaSdkManager hands INSTANCE to a lazy delegate that calls it on first access.
 */
package com.lorvodex.advert.report.mma;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorvodex.android.impression.ImpressionHelper;

public final class ImpressionHelperMapFactory extends Lambda<HashMap<String, ImpressionHelper<Object>>> implements Function0<HashMap<String, ImpressionHelper<Object>>> {
    public static final ImpressionHelperMapFactory INSTANCE = new ImpressionHelperMapFactory();

    public ImpressionHelperMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<String, ImpressionHelper<Object>> invoke() {
        return new HashMap<>();
    }
}
