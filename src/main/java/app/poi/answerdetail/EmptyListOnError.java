package app.poi.answerdetail;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import p.t.m_2;

/**
 * Replaces any error with an empty list, so refresh emits nothing to show instead of failing.
 */
public final class EmptyListOnError<T, R> implements Function<Throwable, List<?>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final List<Object> apply(Throwable it) {
        Intrinsics.b(it, "it");
        return m_2.a();
    }
}
