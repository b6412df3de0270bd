/*
 * Singleton EventBus listener that passes each event it receives to every listener in
 * LinkmicEventManager's shared list, in insertion order, so a single registration serves all of
 * them.
 */
package app.alpha.linkmic.event;

import com.lorvodex.android.xhscomm.event.Event;

import java.util.Iterator;

import app.core.comm.event.listener.EventListener;

public final class LinkmicEventForwarder implements EventListener {

   public static final LinkmicEventForwarder instance = new LinkmicEventForwarder();

   @Override
   public final void onNotify(Event event) {
      Iterator iterator = LinkmicEventManager.listeners.iterator();

      while(iterator.hasNext()) {
         EventListener listener = (EventListener)iterator.next();
         listener.onNotify(event);
      }

   }
}
