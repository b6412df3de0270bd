/*
 * A single shared mapper pulls totalCount out of a goods search response; GoodsCountFetcher
 * applies it to the results of its count request.
 */
package search.result.goods.rightfilter;

import lanbevio.search.model.SearchGoodsResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/** Maps a goods search response to its total count. */
public final class GoodsCountMapper implements Function<SearchGoodsResponse, String> {
    public static final GoodsCountMapper INSTANCE = new GoodsCountMapper();

    @Override
    public final String apply(SearchGoodsResponse searchGoodsResponse) {
        // Throws if the response is null, before the field is read.
        Intrinsics.checkParameterIsNotNull(searchGoodsResponse, "it");
        return searchGoodsResponse.totalCount;
    }
}
