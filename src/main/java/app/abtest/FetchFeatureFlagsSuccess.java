/*
 * Success consumer for the feature flag fetch: it saves the mapped map through ExperimentManager,
 * then calls notifyFlagsUpdated(2).
 */
package app.abtest;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import app.abtest.internal.ExperimentRegistry;

public final class FetchFeatureFlagsSuccess<T> implements Consumer<HashMap<String, String>> {
    public static final FetchFeatureFlagsSuccess INSTANCE = new FetchFeatureFlagsSuccess();

    @Override
    public final void accept(HashMap<String, String> it) {
        // The save commits synchronously, so dispatchAll in the notification reads the new feature
        // flags.
        ExperimentManager.dispatchFeatureFlags(ExperimentManager.instance, it);
        ExperimentRegistry.notifyFlagsUpdated(2);
    }

    FetchFeatureFlagsSuccess() {
    }

}
