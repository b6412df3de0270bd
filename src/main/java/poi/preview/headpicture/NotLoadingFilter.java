package poi.preview.headpicture;

import o.a.i0.Predicate;

import p.z.c.Intrinsics;

/**
 * Lets the chain through only when the loading flag was false.
 */
public final class NotLoadingFilter<T> implements Predicate<Boolean> {
    public static final NotLoadingFilter INSTANCE = new NotLoadingFilter();

    @Override // o.a.i0.Predicate
    public final boolean test(Boolean bool) {
        Intrinsics.b(bool, "it");
        return !bool.booleanValue();
    }
}
