/*
 * Receives dispatched events for each type returned by getTypes, through the callback that matches
 * the event's payload.
 */
package app.countdown;

import java.util.Set;

public interface CountDownListener {

    Set<String> getTypes();

    void onNumberEvent(long id, long remains, String msgType);

    void onFlagEvent(long id, boolean finished, String msgType);
}
