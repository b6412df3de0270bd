package app.search.goods.sku;

import com.lorvodex.lanbevio.search.result.entities.ResultSkuFilterTagGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class FilterTagGroupMapper<T, R> implements Function<ArrayList<ResultSkuFilterTagGroup>, List<Object>> {
    public static final FilterTagGroupMapper INSTANCE = new FilterTagGroupMapper();

    /**
     * Passes the server's filter groups through CollectionsKt.listOf so they fit the List<Object> stream beside
     * the goods items.
     */
    @Override
    public final List<Object> apply(ArrayList<ResultSkuFilterTagGroup> it) {
        return CollectionsKt.listOf(it);
    }
}
