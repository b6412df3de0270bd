/*
 * Error consumer for the experiment flag fetch. It passes code 1 and the throwable to
 * ExperimentRegistry.notifyErrors, which forwards the throwable to each registered Integer
 * observer, then hands it to ErrorReporter.
 */
package app.abtest;

import io.reactivex.functions.Consumer;

import app.abtest.internal.ExperimentRegistry;
import app.log.ErrorReporter;

public final class FetchAbFlagsError<T> implements Consumer<Throwable> {
    public static final FetchAbFlagsError INSTANCE = new FetchAbFlagsError();

    public final void logError(Throwable e) {
        ExperimentRegistry.notifyErrors(1, e);
        ErrorReporter.reportError(e);
    }

    @Override
    public void accept(Throwable e) {
        logError(e);
    }

    FetchAbFlagsError() {
    }


}
