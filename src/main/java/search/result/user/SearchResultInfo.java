/*
 * Read-only access to a search's keyword, refer page, search id and filter type.
 */
package search.result.user;

import lanbevio.search.model.SearchActionType;

public interface SearchResultInfo {

    String getKeyword();

    String getReferPage();

    String getSearchId();

    SearchActionType getSearchFilter();
}
