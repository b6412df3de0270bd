/*
 * Passes only false values; loadFirstPage applies it to the loading flag, so a first-page request
 * goes ahead only when no load was running.
 */
package poi.preview.headpicture;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NotLoadingFilter<T> implements Predicate<Boolean> {
    public static final NotLoadingFilter INSTANCE = new NotLoadingFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        return !bool.booleanValue();
    }
}
