/*
 * Enumerates three search input actions as plain constants with no fields or behavior.
 */
package search.model;

public enum SearchInputAction {
    SEARCH_CLEAR_INPUT,
    SEARCH_CLICK_INPUT,
    SEARCH_CLEAR_BACK
}
