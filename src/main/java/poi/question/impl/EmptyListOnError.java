/*
 * Error handler for onErrorReturn that turns any Throwable into an empty list. PoiAnswerListModel
 * then treats an empty list as a failed page request.
 */
package poi.question.impl;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListOnError<T, R> implements Function<Throwable, List<? extends Object>> {

    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    public EmptyListOnError() {
    }

    @Override
    public final List<Object> apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionsKt.emptyList();
    }
}
