/*
 * Two placements relative to the search results: above or below them.
 */
package search.page;

public enum RecommendPosition {
    ABOVE_RESULT,
    BELOW_RESULT;

    private RecommendPosition() {
    }
}
