/*
 * Wraps each non-null filter payload in a present Guava Optional, so the filter stream has the
 * same type as its Optional.absent() fallback when the searches are zipped.
 */
package search.goods.combine;

import com.google.common.base.Optional;

import search.goods.filter.GoodsFilterData;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FiltersOptionalMapper implements Function<GoodsFilterData, Optional<GoodsFilterData>> {
    public static final FiltersOptionalMapper INSTANCE = new FiltersOptionalMapper();

    @Override
    public final Optional<GoodsFilterData> apply(GoodsFilterData it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Optional.of(it);
    }
}
