/*
 * One shared BehaviorSubject carries the values. update pushes into it, and observe hands the same
 * subject out as an Observable.
 */
package app.alpha.room;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Hands the viewer's new fans-club level (kept in AccountHolder's online count) on to the room's
 * views that show it; the latest value is replayed to a view that subscribes later.
 */
public final class OnlineCountUpdater {
    public static final OnlineCountUpdater INSTANCE = new OnlineCountUpdater();

    /**
     * Keeps only the latest value. A new subscriber gets that value at once, then every later one.
     * Before the first update it gets nothing until one arrives.
     */
    private final BehaviorSubject<Integer> updates = BehaviorSubject.create();

    private OnlineCountUpdater() {
    }

    public void update(int count) {
        updates.onNext(count);
    }

    public Observable<Integer> observe() {
        return updates;
    }
}
