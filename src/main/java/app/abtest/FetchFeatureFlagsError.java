/*
 * Error consumer for the feature flag fetch: it passes code 2 and the throwable to
 * ExperimentRegistry.notifyErrors, then reports the throwable through ErrorReporter.
 */
package app.abtest;

import io.reactivex.functions.Consumer;

import app.abtest.internal.ExperimentRegistry;
import app.log.ErrorReporter;

public final class FetchFeatureFlagsError<T> implements Consumer<Throwable> {
    public static final FetchFeatureFlagsError INSTANCE = new FetchFeatureFlagsError();

    public final void logError(Throwable e) {
        ExperimentRegistry.notifyErrors(2, e);
        ErrorReporter.reportError(e);
    }

    @Override
    public void accept(Throwable e) {
        logError(e);
    }

    FetchFeatureFlagsError() {
    }

}
