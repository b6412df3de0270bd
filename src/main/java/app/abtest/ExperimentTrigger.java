package app.abtest;

import o.a.Observable;

/**
 * Supplies an Observable of Integer values for subscribers.
 */
public interface ExperimentTrigger {
    /**
     * Obtains a Observable instance
     */
    Observable<Integer> create();
}
