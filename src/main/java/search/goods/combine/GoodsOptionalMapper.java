/*
 * Wraps each non-null goods search response in a present Guava Optional, so the goods stream has
 * the Optional type the zipper expects next to the other two streams.
 */
package search.goods.combine;

import com.google.common.base.Optional;

import lanbevio.search.model.SearchGoodsResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsOptionalMapper implements Function<SearchGoodsResponse, Optional<SearchGoodsResponse>> {
    public static final GoodsOptionalMapper INSTANCE = new GoodsOptionalMapper();

    @Override
    public final Optional<SearchGoodsResponse> apply(SearchGoodsResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Optional.of(it);
    }
}
