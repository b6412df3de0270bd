/*
 * Builds the handler Observable for an RxJava retryWhen step: each upstream error either schedules
 * a retry after delayMillis or ends the stream with that error.
 */
package splash.config;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    public static int incrementRetryCount(RetryWithDelay retryWithDelay) {
        return ++retryWithDelay.retryCount;
    }

    public final int maxRetries;
    public final int delayMillis;
    public int retryCount;
    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {
        return (Observable)throwableObservable.flatMap((Function)(new Function<Throwable, Observable<?>>() {
            public Observable<?> handleError(final Throwable error) {
                // The count is raised before the test, so with maxRetries 3, errors 1 and 2 get
                // timers and error 3 is passed on. retryCount is never reset, so this limit covers
                // every use of one instance.
                return incrementRetryCount(RetryWithDelay.this) < RetryWithDelay.this.maxRetries?Observable.timer((long)RetryWithDelay.this.delayMillis, TimeUnit.MILLISECONDS):Observable.error(error);
            }

            @Override
            public Observable<?> apply(Throwable o1) throws Exception {
                return this.handleError(o1);
            }
        }));
    }

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

}
