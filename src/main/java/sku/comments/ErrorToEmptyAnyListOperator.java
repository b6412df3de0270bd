package sku.comments;

import java.util.List;

import io.reactivex.functions.Function;

import p.t.m_2;

public final class ErrorToEmptyAnyListOperator<T, R> implements Function<Throwable, List<? extends Object>> {
    @Override
    public final List<Object> apply(Throwable it) {
        // Errors become an empty list, so a failed padded load emits nothing, not even a
        // LoadingItem.
        return m_2.a();
    }

    static {
        ErrorToEmptyAnyListOperator instance = new ErrorToEmptyAnyListOperator();
        INSTANCE = instance;
    }

    public static final ErrorToEmptyAnyListOperator INSTANCE;
}
