/*
 * Supplies the AutoDispose mapping from the event in which a subscription starts to the event that
 * disposes of it, for LifecycleProvider's events.
 */
package com.lorvodex.lifecycle.utils;

import com.lorvodex.lifecycle.provider.LifecycleProvider.LifecycleEvent;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

public final class ProviderUtils {
    private ProviderUtils() {
    }

    /**
     * Pairs each event with the one that ends it, as an activity does: CREATE ends at DESTROY,
     * START at STOP, RESUME at PAUSE. Binding after DESTROY throws LifecycleEndedException.
     */
    public static CorrespondingEventsFunction<LifecycleEvent> activityCorrespondingEvents() {
        return event -> {
            switch (event) {
                case ON_CREATE:
                    return LifecycleEvent.ON_DESTROY;
                case ON_START:
                    return LifecycleEvent.ON_STOP;
                case ON_RESUME:
                    return LifecycleEvent.ON_PAUSE;
                // PAUSE and STOP have no pair of their own, so binding during PAUSE ends at STOP
                // and binding during STOP ends at DESTROY.
                case ON_PAUSE:
                    return LifecycleEvent.ON_STOP;
                case ON_STOP:
                    return LifecycleEvent.ON_DESTROY;
                // Only ON_DESTROY reaches this branch, because the enum has no other value left.
                default:
                    throw new LifecycleEndedException("Cannot bind to a lifecycle after ON_DESTROY.");
            }
        };
    }
}
