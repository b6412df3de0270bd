/*
 * The sole constant for a MovieClickEvent's type.
 */
package search.result.convert;

public enum MovieClickEventType {
    SEARCH_ONEBOX_MOVIE_CLICK
}
