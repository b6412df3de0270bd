/*
 * Error handler for the trending request. It reports a failure result on the given subject and
 * then substitutes an empty StoreSearchTrending, so the stream continues with an empty model
 * instead of ending with the error.
 */
package lanbevio.store.trending;

import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import lanbevio.search.model.StoreSearchTrending;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import org.jetbrains.annotations.NotNull;

/**
 * Return empty model when error occurs and report a failure result
 */
public final class ErrorFallbackMapper implements Function<Throwable, StoreSearchTrending> {
    private final PublishSubject subject;

    public ErrorFallbackMapper(PublishSubject<ApmSearchResultType> subject) {
        super();
        this.subject = subject;
    }

    @NotNull
    @Override
    public StoreSearchTrending apply(@NotNull Throwable it) {
        // Emitted before the fallback model is returned; the throwable itself is not inspected.
        subject.onNext(ApmSearchResultType.RESULT_FAILURE);
        return new StoreSearchTrending();
    }
}
