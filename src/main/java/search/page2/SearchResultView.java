/*
 * Implementations take new PageParams, name their page and can close it.
 */
package search.page2;

/**
 * Result view that switches pages from a PageParams and can leave the page.
 */
public interface SearchResultView extends ActivityProvider {
	void onChangePage(PageParams pageParams);
	String getPageName();
	void exitPage();
}
