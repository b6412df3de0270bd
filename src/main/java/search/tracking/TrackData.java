/*
 * Page context that SearchTracker reads while building each event: the feed type that decides the
 * page source, the page id, and the result type used for user clicks.
 */
package search.tracking;

import search.page.FeedSource;
import search.result.page.ResultType;

public interface TrackData {
    FeedSource getPageType();

    String getPageId();

    ResultType getPageSource();
}
