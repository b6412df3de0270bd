/*
 * Lookup table from a lifecycle event's ordinal to a small int, filled once when the class loads.
 */
package lanbevio.result.advanced_filter.builder;

import app.modules.theme.lifecycle.ActivityLifecycle;

// Maps lifecycle event ordinals to switch case labels.
public final class ActivityLifecycleSwitchMap {
    /**
     * The array is sized to the number of events, so every ordinal is a valid index. ON_RESUME
     * gets 1, ON_PAUSE gets 2, and every other event keeps the default 0.
     */
    public static final int[] $SwitchMap$app$modules$lifecycle$activity$ActivityLifecycle$Event = new int[ActivityLifecycle.LifecycleEvent.values().length];

    static {
        $SwitchMap$app$modules$lifecycle$activity$ActivityLifecycle$Event[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        $SwitchMap$app$modules$lifecycle$activity$ActivityLifecycle$Event[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    }
}
