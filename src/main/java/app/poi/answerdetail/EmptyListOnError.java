/*
 * Replaces any error from the answer request with an empty list, so the refresh stream still emits
 * and completes, and items becomes empty.
 */
package app.poi.answerdetail;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class EmptyListOnError<T, R> implements Function<Throwable, List<?>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final List<Object> apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionsKt.emptyList();
    }
}
