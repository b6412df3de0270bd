package lanbevio.vendorlist;

import app.modules.theme.lifecycle.ActivityLifecycle;

// Branch numbers for switches over lifecycle events, indexed by event ordinal.
public final class LifecycleSwitchMap {
    /**
     * Sized by values().length so every ordinal is a valid index. All events other than ON_RESUME
     * and ON_PAUSE keep 0.
     */
    public static final int[] eventMapping = new int[ActivityLifecycle.LifecycleEvent.values().length];

    static {
        eventMapping[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        eventMapping[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    }
}
