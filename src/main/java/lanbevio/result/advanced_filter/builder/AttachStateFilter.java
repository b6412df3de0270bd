/*
 * Lets only ON_RESUME and ON_PAUSE lifecycle events through; every other event is dropped, and a
 * null event throws from the parameter check.
 */
package lanbevio.result.advanced_filter.builder;

import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class AttachStateFilter<T> implements Predicate<LifecycleEvent> {

    public static final AttachStateFilter INSTANCE = new AttachStateFilter();

    @Override
    public final boolean test(LifecycleEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "it");
        return event == LifecycleEvent.ON_RESUME || event == LifecycleEvent.ON_PAUSE;
    }
}
