/*
 * Predicate that passes only false, the same test as LoadingNotInProgressFilter. loadMore applies
 * it to the loading flag read at call time.
 */
package poi.question.impl;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshNotLoadingFilter<T> implements Predicate<Boolean> {

    public static final RefreshNotLoadingFilter INSTANCE = new RefreshNotLoadingFilter();

    public RefreshNotLoadingFilter() {
    }

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it;
    }
}
