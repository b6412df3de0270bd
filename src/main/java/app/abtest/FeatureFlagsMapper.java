/*
 * Rx Function that fetchFeatureFlags uses to turn a FeatureFlagsResponse into its android flag
 * map, shared through the INSTANCE singleton.
 */
package app.abtest;

import java.util.HashMap;

import io.reactivex.functions.Function;

import app.abtest.model.FeatureFlagsResponse;

public final class FeatureFlagsMapper<T, R> implements Function<FeatureFlagsResponse, HashMap<String, String>> {
    public static final FeatureFlagsMapper INSTANCE = new FeatureFlagsMapper();

    @Override
    public final HashMap<String, String> apply(FeatureFlagsResponse it) {
        // Returns the nested map itself; a null feature_flags section throws NullPointerException
        // inside map, and Rx routes that to the error consumer.
        HashMap<String, String> flags = it.getFeature_flags().getAndroid();
        return flags;
    }

    FeatureFlagsMapper() {
    }
}
