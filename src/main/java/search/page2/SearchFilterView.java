/*
 * Display side of a filtered search: besides the inherited status calls, it shows results, the
 * query, a filter group with banner text, an empty query and trending items with their header.
 */
package search.page2;

import com.lorvodex.lanbevio.entities.bean.FilterTagGroup;

import java.util.List;

import app.search.bean.tag.SearchGoodsFilter;
import search.result.SearchGoodsConfig;

public interface SearchFilterView extends SearchStatusView {
	
	void showResult(String query, List<? extends Object> result);
	
	void showQuery(String query);
	void showFilterGroup(FilterTagGroup group, String bannerText, SearchGoodsFilter tabItem);
	
	void showEmptyQuery(String query);
	void showTrendingItems(SearchGoodsConfig config, List<? extends Object> items);
	void showTrendingHeader(SearchGoodsConfig config, List<? extends Object> items);
}
