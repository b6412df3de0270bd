/*
 * Fans CountDownEvent messages out to registered listeners through one shared static list. Each
 * listener whose getTypes contains the event's type receives either the flag callback or the
 * number callback, chosen by the event's useBoolean.
 */
package app.countdown;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownDispatcher {

    public static final CountDownDispatcher INSTANCE = new CountDownDispatcher();

    public static final ArrayList<CountDownListener> listeners = new ArrayList<CountDownListener>();

    public final void clearListeners() {
        listeners.clear();
    }

    public final void dispatch(CountDownEvent msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The list is iterated directly, so a listener callback must not add or remove listeners,
        // or the iterator throws ConcurrentModificationException.
        for (CountDownListener listener : listeners) {
            if (listener.getTypes().contains(msg.getType())) {
                if (msg.isUseBoolean()) {
                    listener.onFlagEvent(msg.getId(), msg.getBoolValue(), msg.getType());
                } else {
                    listener.onNumberEvent(msg.getId(), msg.getTime(), msg.getType());
                }
            }
        }

    }

    public final void addListener(CountDownListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Duplicates, compared by equals, are skipped, so each listener is called at most once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

    }

    public final void removeListener(CountDownListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        listeners.remove(listener);
    }
}
