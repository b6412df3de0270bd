/*
 * Shapes one page of search results into the list the result view shows. Depending on how full the
 * page is, it adds an empty placeholder, a footer item or the total count.
 */
package app.search.goods.sku;


import java.util.List;

import lanbevio.search.model.SearchItemsResponse;
import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.LoadingItem;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class FilterResultMapper<T, R> implements Function<SearchItemsResponse, List<Object>> {
    public final int pageSize;

    public FilterResultMapper(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final List<Object> apply(SearchItemsResponse it) {
        List items = CollectionsKt.toMutableList(it.getItems());
        int size = items.size();
        if (size == 0) {
            items.add(new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, com.lorvodex.lanbevio.R.string.lanbevio_result_sku_empty_tip, null, 4, null));
        } else {
            // a short page gets the footer item, otherwise the total count goes first
            int limit = this.pageSize;
            // With pageSize 20, a page of 7 items ends in a LoadingItem. A page of 20 or more
            // starts with the total count instead and gets no footer.
            if (1 <= size && limit > size) {
                items.add(new LoadingItem(false, 0, 2, null));
            } else {
                items.add(0, Integer.valueOf(it.getTotalCount()));
            }
        }

        return (List) (CollectionsKt.toList(items));
    }
}
