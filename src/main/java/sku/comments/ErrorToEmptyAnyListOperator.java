/*
 * Error handler for onErrorReturn that ignores the Throwable and yields an empty list, so a failed
 * stream emits that list and completes instead of erroring; INSTANCE is one shared stateless
 * object.
 */
package sku.comments;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class ErrorToEmptyAnyListOperator<T, R> implements Function<Throwable, List<? extends Object>> {
    @Override
    public final List<Object> apply(Throwable it) {
        return CollectionsKt.emptyList();
    }

    static {
        ErrorToEmptyAnyListOperator instance = new ErrorToEmptyAnyListOperator();
        INSTANCE = instance;
    }

    public static final ErrorToEmptyAnyListOperator INSTANCE;
}
