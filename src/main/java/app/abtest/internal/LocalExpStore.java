/*
 * Adds up exposure values per key in a concurrent map and hands out copies of the totals.
 */
package app.abtest.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.abtest.ExposureRecorder;

/**
 * Exposures recorded in this process: for each key, the sum of the values recorded for it.
 */
public final class LocalExpStore implements ExposureRecorder {

    private final ConcurrentHashMap<String, Integer> exposures = new ConcurrentHashMap<>();

    @Override
    public void recordExposure(String key, int value) {
        // The first value for a key is stored as is; recording 1 and then 2 for "a" leaves 3,
        // updated atomically per key.
        exposures.merge(key, value, Integer::sum);
    }

    @Override
    public Map<String, Integer> getExposureCounts() {
        // A snapshot: later records don't change the returned map.
        return new HashMap<>(exposures);
    }

    @Override
    public void clear() {
        exposures.clear();
    }
}
