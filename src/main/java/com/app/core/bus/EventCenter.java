/*
 * Static pass-throughs to EventBus: post sends any object, and toObservable gives a stream of the
 * events of one class.
 */
package com.app.core.bus;

import app.core.comm.event.EventBus;
import io.reactivex.Observable;

/** Posts and observes typed events on the app's event bus (EventBus). */
public final class EventCenter {
    /**
     * INSTANCE holds no state; the static methods work without it.
     */
    public static final EventCenter INSTANCE = new EventCenter();

    private EventCenter() {
    }

    public static void post(Object event) {
        EventBus.post(event);
    }

    public static <T> Observable<T> toObservable(Class<T> type) {
        return EventBus.observe(type);
    }
}
