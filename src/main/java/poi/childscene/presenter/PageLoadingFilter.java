/*
 * Lets loadMore continue only when the loading flag read at call time was false; otherwise the
 * stream completes empty.
 */
package poi.childscene.presenter;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class PageLoadingFilter<T> implements Predicate<Boolean> {
    public static final PageLoadingFilter INSTANCE = new PageLoadingFilter<>();

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !it.booleanValue();
    }
}
