package poi.childscene.presenter;

import o.a.i0.Predicate;
import p.z.c.Intrinsics;

/**
 * Lets the value through only when it is false, so refresh never overlaps a running load.
 */
public final class InitialLoadingFilter<T> implements Predicate<Boolean> {
    public static final InitialLoadingFilter INSTANCE = new InitialLoadingFilter<>();

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.b(it, "it");
        return !it.booleanValue();
    }
}
