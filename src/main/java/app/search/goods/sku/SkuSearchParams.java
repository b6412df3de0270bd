package app.search.goods.sku;

import lanbevio.search.model.SearchEntryType;

/**
 * Read-only inputs for one goods search; the interface declares getters only.
 */
public interface SkuSearchParams {
    String getFilters();

    String getKeyword();

    String getSource();

    String getSearchId();

    int getPageSize();

    SearchEntryType getSortType();

    boolean isPurchaseable();
}
