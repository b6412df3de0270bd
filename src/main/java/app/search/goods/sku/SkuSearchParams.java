/*
 * Declares only getters for a goods search request: text fields, page size, sort type and
 * purchasable flag.
 */
package app.search.goods.sku;

import lanbevio.search.model.SearchActionType;

public interface SkuSearchParams {
    String getFilters();

    String getKeyword();

    String getSource();

    String getSearchId();

    int getPageSize();

    SearchActionType getSortType();

    boolean isPurchaseable();
}
