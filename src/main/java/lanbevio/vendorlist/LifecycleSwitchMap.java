package lanbevio.vendorlist;

import app.base.lifecycle.core.PageLifecycle;

// Branch numbers for switches over lifecycle events, indexed by event ordinal.
public final class LifecycleSwitchMap {
    /**
     * Sized by values().length so every ordinal is a valid index. All events other than ON_RESUME
     * and ON_PAUSE keep 0.
     */
    public static final int[] eventMapping = new int[PageLifecycle.Event.values().length];

    static {
        eventMapping[PageLifecycle.Event.ON_RESUME.ordinal()] = 1;
        eventMapping[PageLifecycle.Event.ON_PAUSE.ordinal()] = 2;
    }
}
