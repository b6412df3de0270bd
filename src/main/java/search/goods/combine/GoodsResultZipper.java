/*
 * Combines one result from each of the goods, recommendation and filter streams into a single
 * SearchGoodsBundle. Each Optional is unwrapped to a nullable value. The bundle is built even if
 * only one part is present. If all three are absent, a ConnectException is thrown instead, and it
 * travels downstream as the zipped stream's error.
 */
package search.goods.combine;

import com.google.common.base.Optional;

import java.net.ConnectException;
import java.util.List;

import lanbevio.search.model.SearchGoodsResponse;
import lanbevio.search.model.SearchRecommendGoods;
import app.search.goods.SearchGoodsBundle;
import search.goods.filter.GoodsFilterData;
import io.reactivex.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsResultZipper<T1, T2, T3, R> implements Function3<Optional<SearchGoodsResponse>,
        Optional<List<SearchRecommendGoods>>, Optional<GoodsFilterData>, SearchGoodsBundle> {
    public static final GoodsResultZipper INSTANCE = new GoodsResultZipper();

    @Override
    public final SearchGoodsBundle apply(Optional<SearchGoodsResponse> goodsOptional,
                                         Optional<List<SearchRecommendGoods>> recommendGoodsOptional,
                                         Optional<GoodsFilterData> goodsFiltersOptional) throws ConnectException {

        Intrinsics.checkParameterIsNotNull(goodsOptional, "goodsOptional");
        Intrinsics.checkParameterIsNotNull(recommendGoodsOptional, "recommendGoodsOptional");
        Intrinsics.checkParameterIsNotNull(goodsFiltersOptional, "goodsFiltersOptional");

        // orNull maps Optional.absent() to null, so an absent part reaches the bundle as a null
        // field rather than an empty value.
        SearchGoodsResponse goods = goodsOptional.orNull();
        List<SearchRecommendGoods> recommendGoods = recommendGoodsOptional.orNull();
        GoodsFilterData goodsFilters = goodsFiltersOptional.orNull();


        // The check fails only when all three parts are null. For example, absent recommendations
        // and absent filters with a present goods response still produce a bundle.
        if (goods == null && recommendGoods == null && goodsFilters == null) {
            throw new ConnectException("薯队长马上回来");
        }

        return new SearchGoodsBundle(goods, recommendGoods, goodsFilters);
    }
}
