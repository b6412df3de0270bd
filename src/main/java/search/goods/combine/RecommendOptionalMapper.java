/*
 * Wraps each non-null recommended-goods list in a present Guava Optional, giving the
 * recommendation stream the same type as its Optional.absent() error fallback.
 */
package search.goods.combine;

import com.google.common.base.Optional;

import java.util.List;

import lanbevio.search.model.SearchRecommendGoods;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendOptionalMapper implements Function<List<SearchRecommendGoods>, Optional<List<SearchRecommendGoods>>> {
    public static final RecommendOptionalMapper INSTANCE = new RecommendOptionalMapper();

    @Override
    public final Optional<List<SearchRecommendGoods>> apply(List<SearchRecommendGoods> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Optional.of(it);
    }
}
