package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's fallback settings: own code written from its callers
 * (ReconnectScheduler, ReconnectFallback). Whether a failing connection falls back after its
 * second failure, and how far it has fallen back (0 none, 2 after the second, 3 after the third).
 */
public final class FallbackSettings {
    private static final FallbackSettings INSTANCE = new FallbackSettings();

    private volatile boolean enabled = true;
    private volatile int level;

    public static FallbackSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }
}
