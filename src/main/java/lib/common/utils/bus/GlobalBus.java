/*
 * One process-wide instance wraps a serialized PublishSubject: post pushes an event into it, and
 * toObservable hands out a view of it filtered by type.
 */
package lib.common.utils.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** App-wide event bus: events posted here reach every subscriber of their type. */
public final class GlobalBus {
    public static final GlobalBus INSTANCE = new GlobalBus();

    /**
     * Subscribers get only the events posted after they subscribe, with no replay. Serializing
     * keeps posts from several threads from interleaving their calls.
     */
    private final Subject<Object> events = PublishSubject.create().toSerialized();

    private GlobalBus() {
    }

    public void post(Object event) {
        events.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType passes instances of the type and of its subclasses.
        return events.ofType(type);
    }
}
