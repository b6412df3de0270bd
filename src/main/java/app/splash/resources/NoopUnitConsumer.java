/*
 * Ignores the Unit returned by processInteractAd's callable, since results reach callers through
 * their own callback.
 */
package app.splash.resources;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class NoopUnitConsumer<T> implements Consumer<Unit> {
    public static final NoopUnitConsumer INSTANCE = new NoopUnitConsumer();

    @Override
    public final void accept(Unit unit) {
    }
}
