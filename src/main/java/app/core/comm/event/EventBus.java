/*
 * The name map and its listener lists are guarded by the class lock, which the static synchronized
 * methods and post share. post copies the list under that lock and calls the listeners outside it.
 * Services live in a separate concurrent map and need no lock.
 */
package app.core.comm.event;

import android.os.Handler;
import android.os.Looper;

import com.lorvodex.android.xhscomm.event.Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.comm.event.listener.EventListener;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus. Named events (Event) go to the listeners registered for their name, on the
 * main thread; every posted object is also emitted on an Rx subject that observe(type) filters.
 * It also keeps one service object per interface (register(type, service) / get(type)).
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    private static final Map<String, List<EventListener>> LISTENERS = new LinkedHashMap<>();
    /**
     * Serialized so that post can call onNext from several threads at once; as a PublishSubject,
     * it gives subscribers only the objects posted after they subscribe.
     */
    private static final Subject<Object> SUBJECT = PublishSubject.create().toSerialized();
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static synchronized void register(String name, EventListener listener) {
        List<EventListener> list = LISTENERS.get(name);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(name, list);
        }
        // Registering the same listener twice under one name is ignored, so it is notified once
        // per event.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes the listener from every name it was registered for. */
    public static synchronized void unregister(EventListener listener) {
        for (List<EventListener> list : LISTENERS.values()) {
            // Empty lists stay in the map after their last listener is removed.
            list.remove(listener);
        }
    }

    public static void post(Object event) {
        if (event instanceof Event) {
            List<EventListener> targets;
            synchronized (EventBus.class) {
                List<EventListener> list = LISTENERS.get(((Event) event).getName());
                // The copy is taken at post time, so a listener removed before the main thread
                // runs the notification still receives this event.
                targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
            Runnable notify = () -> {
                for (EventListener listener : targets) {
                    listener.onNotify((Event) event);
                }
            };
            // On the main thread the listeners run before post returns and before the subject
            // emits. From another thread they run later, so Rx observers may see the event first.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notify.run();
            } else {
                MAIN.post(notify);
            }
        }
        SUBJECT.onNext(event);
    }

    public static <T> Observable<T> observe(Class<T> type) {
        // ofType also passes instances of subclasses of type.
        return SUBJECT.ofType(type);
    }

    public static Subject<Object> getSubject() {
        return SUBJECT;
    }

    public static <T> void register(Class<T> type, T service) {
        // A second registration for the same type replaces the first; ConcurrentHashMap rejects
        // null, so service must not be null.
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        // Returns null when nothing is registered for the type.
        return type.cast(SERVICES.get(type));
    }
}
