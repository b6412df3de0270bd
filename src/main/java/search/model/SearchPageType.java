/*
 * Enumerates three search page kinds as plain constants with no fields or methods.
 */
package search.model;

/**
 * search界面的类型
 */
public enum SearchPageType {
    SEARCH_RECOMMEND,
    SEARCH_RESULT,
    SEARCH_BACK,
}
