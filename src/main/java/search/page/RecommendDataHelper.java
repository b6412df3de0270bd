/*
 * Supplies the feed source that tracking uses to label the page.
 */
package search.page;

public interface RecommendDataHelper {
    FeedSource getPageType();
}
