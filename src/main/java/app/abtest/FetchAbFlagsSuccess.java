/*
 * Success consumer for the experiment flag fetch: it stores the response through
 * ExperimentManager, then calls notifyFlagsUpdated(1).
 */
package app.abtest;

import io.reactivex.functions.Consumer;

import app.abtest.internal.ExperimentRegistry;
import app.abtest.model.ExperimentResponse;

public final class FetchAbFlagsSuccess<T> implements Consumer<ExperimentResponse> {
    public static final FetchAbFlagsSuccess INSTANCE = new FetchAbFlagsSuccess();

    @Override
    public final void accept(ExperimentResponse it) {
        // Storing first means observers woken by the notification read flags that are already
        // committed.
        ExperimentManager.dispatchFetchedFlags(ExperimentManager.instance, it);
        ExperimentRegistry.notifyFlagsUpdated(1);
    }

    FetchAbFlagsSuccess() {
    }

}
