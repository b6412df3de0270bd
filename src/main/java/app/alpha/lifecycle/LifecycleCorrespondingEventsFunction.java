/*
 * Tells AutoDispose which LifecyclePresenter event ends a scope: a subscription bound while
 * attached ends at DETACH.
 */
package app.alpha.lifecycle;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleCorrespondingEventsFunction<E> implements CorrespondingEventsFunction<LifecyclePresenter.LifecycleEvent> {
    public static final LifecycleCorrespondingEventsFunction INSTANCE = new LifecycleCorrespondingEventsFunction();

    @Override
    public final LifecyclePresenter.LifecycleEvent apply( LifecyclePresenter.LifecycleEvent lifecycleEvent) {
        Intrinsics.checkParameterIsNotNull(lifecycleEvent, "it");
        if (lifecycleEvent == LifecyclePresenter.LifecycleEvent.ATTACH) {
            return LifecyclePresenter.LifecycleEvent.DETACH;
        }
        // After DETACH there is no later boundary, so LifecycleEndedException reports the scope as
        // already over.
        throw new LifecycleEndedException();
    }
}
