/*
 * An RxJava mapper that turns an elapsed tick count into the seconds left. With countTime 5, tick
 * 0 gives 5 and tick 5 gives 0.
 */
package app.ad.touch;

import io.reactivex.functions.Function;

public final class CountdownMapper<T, R> implements Function<T, R> {
    public final int countTime;

    public CountdownMapper(int countTime) {
        this.countTime = countTime;
    }

    public final int remainingSeconds(Long increaseTime) {
        return countTime - ((int) increaseTime.longValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T value) {
        return (R) (Integer) remainingSeconds((Long) value);
    }
}
