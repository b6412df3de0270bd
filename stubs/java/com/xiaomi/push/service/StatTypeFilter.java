package com.xiaomi.push.service;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * REPLACEMENT for the push SDK's filter of statistics types: own code written from its caller
 * (StatManager.uploadRecord). Every type is recorded unless it was turned off.
 */
public final class StatTypeFilter {
    private static final Set<Integer> OFF = Collections.synchronizedSet(new HashSet<Integer>());

    private StatTypeFilter() {
    }

    public static boolean isAllowed(int type) {
        return !OFF.contains(type);
    }

    public static void setAllowed(int type, boolean allowed) {
        if (allowed) {
            OFF.remove(type);
        } else {
            OFF.add(type);
        }
    }
}
