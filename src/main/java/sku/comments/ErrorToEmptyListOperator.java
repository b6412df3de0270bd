/*
 * Maps any Throwable to an empty list for onErrorReturn. INSTANCE is created once at class
 * initialisation and shared, which works because apply keeps no state.
 */
package sku.comments;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class ErrorToEmptyListOperator<T, R> implements Function<Throwable, List<? extends Object>> {
    @Override
    public final List<Object> apply(Throwable it) {
        return CollectionsKt.emptyList();
    }

    static {
        ErrorToEmptyListOperator instance = new ErrorToEmptyListOperator();
        INSTANCE = instance;
    }

    public static final ErrorToEmptyListOperator INSTANCE;
}
