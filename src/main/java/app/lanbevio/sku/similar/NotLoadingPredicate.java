package app.lanbevio.sku.similar;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

// Lets a page info request through only while no other request is running.
public final class NotLoadingPredicate<T> implements Predicate<Boolean> {
    public static final NotLoadingPredicate INSTANCE = new NotLoadingPredicate();

    @Override
    public final boolean test(Boolean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // True only for false, so a request passes only while the flag is down.
        return !it.booleanValue();
    }
}
