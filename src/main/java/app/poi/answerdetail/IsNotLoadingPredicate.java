/*
 * Lets a loading-state value through only when it is false, so refresh goes on only when no load
 * is running.
 */
package app.poi.answerdetail;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class IsNotLoadingPredicate<T> implements Predicate<Boolean> {
    public static final IsNotLoadingPredicate INSTANCE = new IsNotLoadingPredicate();

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it;
    }
}
