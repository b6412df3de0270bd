/*
 * Lets refresh continue only when the loading flag read at call time was false. A true value drops
 * the request without an error.
 */
package poi.childscene.presenter;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class InitialLoadingFilter<T> implements Predicate<Boolean> {
    public static final InitialLoadingFilter INSTANCE = new InitialLoadingFilter<>();

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.booleanValue();
    }
}
