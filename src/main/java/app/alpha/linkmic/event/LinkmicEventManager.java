/*
 * Keeps linkmic state in static fields: a shared listener list and two visibility flags. Setting
 * the more-entrance flag also sets the red-point flag to the same value and posts a
 * show-new-linkmic event on EventBus that carries it. Added listeners receive such events only
 * after postShowNewLinkmic registers the forwarder.
 */
package app.alpha.linkmic.event;

import android.os.Bundle;

import com.lorvodex.android.xhscomm.event.Event;

import java.util.ArrayList;
import java.util.List;

import app.core.comm.event.EventBus;
import app.core.comm.event.listener.EventListener;

public final class LinkmicEventManager {

   public static final LinkmicEventManager instance = new LinkmicEventManager();
   public static final List<EventListener> listeners = new ArrayList<EventListener>();

   public static boolean redPointVisible;

   public static boolean moreEntranceVisible;

   /**
    * The list is cleared first, so the listeners removed here are not sent the event that the flag
    * reset posts.
    */
   public final void reset() {
      listeners.clear();
      this.setMoreEntranceVisible(false);
   }

   public final void addListener(EventListener listener) {
      // Duplicates, compared with equals, are skipped, so a listener added twice is notified once
      // per event.
      if(!listeners.contains(listener)) {
         listeners.add(listener);
      }

   }

   public final void sendRedPointEvent(boolean hasMoreEntranceRedPoint) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("bundle_has_more_entrance_red_point", hasMoreEntranceRedPoint);
      EventBus.post(new Event("event_show_new_linkmic", bundle));
   }

   public final void setRedPointVisible(boolean visible) {
      redPointVisible = visible;
      this.sendRedPointEvent(redPointVisible);
   }

   public final boolean isMoreEntranceVisible() {
      return moreEntranceVisible;
   }

   public final void postShowNewLinkmic() {
      // the forwarder passes the event on to every added listener
      EventBus.register("event_show_new_linkmic", LinkmicEventForwarder.instance);
   }

   /**
    * For example, true sets both flags to true and posts an event whose
    * bundle_has_more_entrance_red_point is true.
    */
   public final void setMoreEntranceVisible(boolean flag) {
      moreEntranceVisible = flag;
      this.setRedPointVisible(flag);
   }
}
