/*
 * Wraps the single PoiAnswerDetailItem returned by the answer request into a one-element list, so
 * refresh can diff it like any list of rows.
 */
package app.poi.answerdetail;

import java.util.List;

import poi.model.PoiAnswerDetailItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AnswerListMapper<T, R> implements Function<PoiAnswerDetailItem, List<?>> {
    public static final AnswerListMapper INSTANCE = new AnswerListMapper();

    @Override
    public final List<Object> apply(PoiAnswerDetailItem it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionsKt.listOf(it);
    }
}
