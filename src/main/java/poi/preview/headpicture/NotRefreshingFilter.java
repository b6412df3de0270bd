/*
 * Keeps only false values, like NotLoadingFilter; loadNextPage applies it to the loading flag, so
 * a next-page request is dropped while another load runs.
 */
package poi.preview.headpicture;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NotRefreshingFilter<T> implements Predicate<Boolean> {
    public static final NotRefreshingFilter INSTANCE = new NotRefreshingFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        return !bool.booleanValue();
    }
}
