package app.abtest;

import io.reactivex.Observable;

/**
 * Supplies an Observable of Integer values for subscribers.
 */
public interface ExperimentTrigger {
    /**
     * Obtains a Observable instance
     */
    Observable<Integer> create();
}
