/*
 * Maps a search items response to its total count, usable as an RxJava map function.
 */
package lanbevio.sku.rightfilter;

import lanbevio.search.model.SearchItemsResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TotalCountMapper<T, R> implements Function<SearchItemsResponse, Integer> {
    /**
     * It has no state, so this one instance can be shared by every stream.
     */
    public static final TotalCountMapper INSTANCE = new TotalCountMapper();

    public final int totalCountOf(SearchItemsResponse searchItemsResponse) {
        // A null response fails here with an exception naming the parameter "it", before
        // getTotalCount is called.
        Intrinsics.checkParameterIsNotNull(searchItemsResponse, "it");
        return searchItemsResponse.getTotalCount();
    }

    @Override
    public Integer apply(SearchItemsResponse searchItemsResponse) {
        return Integer.valueOf(totalCountOf(searchItemsResponse));
    }
}
