/*
 * Kotlin one-argument function, held as the INSTANCE singleton, that removes the
 * CallbackObservable it is given from ExperimentRegistry.observers and returns Unit.
 */
package app.abtest.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveObserverCallback extends Lambda<Unit> implements Function1<CallbackObservable<Integer>, Unit> {
    public static final app.abtest.internal.RemoveObserverCallback INSTANCE;

    @Override
    public Unit invoke(CallbackObservable<Integer> observable) {
        this.removeObserver(observable);
        return Unit.INSTANCE;
    }

    public final void removeObserver(CallbackObservable<Integer> it) {
        (ExperimentRegistry.getObservers()).remove(it);
    }

    public RemoveObserverCallback() {
        // The arity of 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }

    static {
        app.abtest.internal.RemoveObserverCallback callback = new app.abtest.internal.RemoveObserverCallback();
        INSTANCE = callback;
    }
}
