/*
 * An immutable event with one flag. The three-argument constructor lets Java callers take the
 * Kotlin-style default.
 */
package com.app.model.event;

/**
 * Posted on the app's event bus when the signed-in user's counters change; refresh asks listeners
 * to read the user's info again rather than only redraw it.
 */
public final class UserInfoEvent {
    private final boolean refresh;

    public UserInfoEvent(boolean refresh) {
        this.refresh = refresh;
    }

    /** The defaults constructor as Java calls it: bit 1 of mask leaves refresh false. */
    public UserInfoEvent(boolean refresh, int mask, Object marker) {
        // Example: (true, 1, null) gives false and (true, 0, null) gives true; marker is never
        // read.
        this((mask & 1) == 0 && refresh);
    }

    public boolean getRefresh() {
        return refresh;
    }
}
