/*
 * Shared stateless filter that lets through only sticker actions whose data is a SortFilterState,
 * so the controller's sticker handler receives no other payloads. A null action throws before the
 * type check.
 */
package app.search.goods.filter;

import lanbevio.goodssticker.ResultGoodsStickerChildData;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import search.result.feedback.SortFilterState;

public final class FilterItemPredicate<T> implements Predicate<ResultGoodsStickerChildData> {

    public static final FilterItemPredicate INSTANCE;

    FilterItemPredicate() {
    }

    @Override
    public final boolean test(ResultGoodsStickerChildData it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData() instanceof SortFilterState;
    }

    static {
        FilterItemPredicate predicate = new FilterItemPredicate();
        INSTANCE = predicate;
    }
}
