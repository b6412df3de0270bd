package search.result.user;

import lanbevio.search.model.SearchEntryType;

/**
 * Read-only view of the current search: keyword, referring page, search id and filter.
 */
public interface SearchResultInfo {

    String getKeyword();

    String getReferPage();

    String getSearchId();

    SearchEntryType getSearchFilter();
}
