/*
 * Asks the search repository for the number of goods that the chosen filter tags and price range
 * would produce, and emits the response's total count as a String.
 */
package search.result.goods.rightfilter;

import com.lorvodex.lanbevio.entities.bean.FilterPriceInfo;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import search.remote.repo.SearchRepository;
import search.result.goods.filter.GoodsFilterHelper;

import java.util.List;

public final class GoodsCountFetcher {
    public final Observable<String> fetchGoodsCount(List<ResultGoodsFilterTagGroup> goodsFilters, FilterPriceInfo priceInfo, String keyword, String source) {
        // Each argument must be non-null; these checks throw before any request is built.
        Intrinsics.checkParameterIsNotNull(goodsFilters, "goodsFilters");
        Intrinsics.checkParameterIsNotNull(priceInfo, "priceInfo");
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(source, "source");
        // A new SearchRepository is created for each call, the tag groups and price info are
        // merged into one filter JSON by GoodsFilterHelper, the second argument is fixed at 0, and
        // GoodsCountMapper turns each response into its totalCount.
        Observable<String> observable = new SearchRepository().getGoodsCount(keyword, 0, GoodsFilterHelper.INSTANCE.buildFilterJson(goodsFilters, priceInfo), source).map(GoodsCountMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "SearchApis().getGoodsCou…alCount\n                }");
        return observable;
    }
}
