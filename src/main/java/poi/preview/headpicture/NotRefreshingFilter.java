package poi.preview.headpicture;

import o.a.i0.Predicate;

import p.z.c.Intrinsics;

/**
 * Same test as NotLoadingFilter: lets the chain through only when loading is false.
 */
public final class NotRefreshingFilter<T> implements Predicate<Boolean> {
    public static final NotRefreshingFilter INSTANCE = new NotRefreshingFilter();

    @Override // o.a.i0.Predicate
    public final boolean test(Boolean bool) {
        Intrinsics.b(bool, "it");
        return !bool.booleanValue();
    }
}
