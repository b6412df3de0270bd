package app.lanbevio.sku.similar;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

// Lets a related items request through only while no other request is running.
public final class RelatedNotLoadingPredicate<T> implements Predicate<Boolean> {
    public static final RelatedNotLoadingPredicate INSTANCE = new RelatedNotLoadingPredicate();

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // True only for false, so a related items request passes only while the flag is down.
        return !it.booleanValue();
    }
}
