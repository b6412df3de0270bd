/*
 * Tells AutoDispose which ViewPresenter event ends a scope: a subscription bound while the view is
 * ACTIVE ends at INACTIVE.
 */
package app.alpha.lifecycle;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import kotlin.jvm.internal.Intrinsics;

public final class ViewCorrespondingEventsFunction<E> implements CorrespondingEventsFunction<ViewPresenter.ViewLifecycleEvent> {
    public static final ViewCorrespondingEventsFunction INSTANCE = new ViewCorrespondingEventsFunction();

    @Override
    public final ViewPresenter.ViewLifecycleEvent apply( ViewPresenter.ViewLifecycleEvent viewLifecycleEvent) {
        Intrinsics.checkParameterIsNotNull(viewLifecycleEvent, "it");
        if (viewLifecycleEvent == ViewPresenter.ViewLifecycleEvent.ACTIVE) {
            return ViewPresenter.ViewLifecycleEvent.INACTIVE;
        }
        // Once INACTIVE there is no later boundary, so binding then throws LifecycleEndedException
        // to report the scope as over.
        throw new LifecycleEndedException();
    }
}
