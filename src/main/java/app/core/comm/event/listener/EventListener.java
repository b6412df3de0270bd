/*
 * Callback with a single method, onNotify, that takes each Event handed to the listener.
 */
package app.core.comm.event.listener;

import com.lorvodex.android.xhscomm.event.Event;

/** Receives the events of the names it is registered for on EventBus. */
public interface EventListener {
    void onNotify(Event event);
}
