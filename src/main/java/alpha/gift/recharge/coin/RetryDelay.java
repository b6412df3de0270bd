/*
 * Drives retryWhen for a request. While the shared counter is above zero, each error waits one
 * second and then triggers a resubscription. Once the counter reaches zero, the error is passed
 * on.
 */
package alpha.gift.recharge.coin;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.reactivestreams.Publisher;

public final class RetryDelay<T, R> implements Function<Flowable<Throwable>, Publisher<?>> {

    /**
     * Remaining retries. The caller owns this counter and it is decremented here. At 0, the first
     * error is passed on at once.
     */
    public final Ref.IntRef retries;

    public RetryDelay(Ref.IntRef retries) {
        this.retries = retries;
    }

    @Override
    public final Flowable<Long> apply(Flowable<Throwable> observables) {
        Intrinsics.checkParameterIsNotNull(observables, "observables");

        return observables.flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                Throwable throwable = (Throwable) value;
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                // while retries are left, resubscribe after a second
                if (retries.element > 0) {
                    retries.element--;
                    return Flowable.timer(1L, TimeUnit.SECONDS);
                }

                // Emitting the error ends retryWhen and fails the upstream chain with the original
                // throwable.
                return Flowable.error(throwable);
            }
        });
    }
}
