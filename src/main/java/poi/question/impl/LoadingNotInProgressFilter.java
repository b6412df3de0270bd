/*
 * Predicate that passes only false. refresh applies it to the loading flag, so a new load starts
 * only when none was running.
 */
package poi.question.impl;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingNotInProgressFilter<T> implements Predicate<Boolean> {

    public static final LoadingNotInProgressFilter INSTANCE = new LoadingNotInProgressFilter();

    public LoadingNotInProgressFilter() {
    }

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it;
    }
}
