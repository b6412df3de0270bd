/*
 * Lets a switch on lifecycle events use fixed case numbers by mapping each event's ordinal through
 * this array.
 */
package app.follow.item;

import app.modules.theme.lifecycle.ActivityLifecycle;

/**
 * Branch numbers for UserListController's switch over activity lifecycle events, indexed by event
 * ordinal: ON_RESUME is 1, ON_PAUSE is 2, every other event 0.
 */
public final class LifecycleSwitchMap {
    /**
     * One slot per event; slots not set below stay 0.
     */
    public static final int[] $SwitchMap$l$f0$w1$c$b$a = new int[ActivityLifecycle.LifecycleEvent.values().length];

    static {
        $SwitchMap$l$f0$w1$c$b$a[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        $SwitchMap$l$f0$w1$c$b$a[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    }
}
