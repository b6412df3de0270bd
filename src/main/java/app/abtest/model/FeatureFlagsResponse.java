/*
 * The answer nests the flag map one level down. Both levels are created up front, so
 * getFeature_flags().getAndroid() gives a map, possibly empty, and not null on a freshly built
 * response.
 */
package app.abtest.model;

import java.util.HashMap;

/**
 * Answer of the feature flags fetch (ExperimentApi.fetchFeatureFlag): the Android feature flags by
 * key.
 */
public final class FeatureFlagsResponse {
    private FeatureFlags feature_flags = new FeatureFlags();

    public FeatureFlags getFeature_flags() {
        return feature_flags;
    }

    public static final class FeatureFlags {
        private HashMap<String, String> android = new HashMap<>();

        /**
         * Returns the map the response holds, so changes made through it change the response.
         */
        public HashMap<String, String> getAndroid() {
            return android;
        }
    }
}
