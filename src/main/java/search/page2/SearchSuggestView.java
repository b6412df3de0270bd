/*
 * Suggestion screen view that shows trending suggestions, a tag group and the search hint.
 */
package search.page2;

import java.util.List;

import lanbevio.search.model.SearchTabItem;

public interface SearchSuggestView extends ActivityProvider {
	void showSuggestions(List<? extends Object> trendingList);
	void showTagGroup(SearchTabItem searchTabItem);
	void setHint(String searchHint);
}
