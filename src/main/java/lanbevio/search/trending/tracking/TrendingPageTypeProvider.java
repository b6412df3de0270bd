/*
 * Supplies the feed source that decides the "store" or "community" source on tracked events.
 */
package lanbevio.search.trending.tracking;

import search.page.FeedSource;
import org.jetbrains.annotations.NotNull;

public interface TrendingPageTypeProvider {

    /**
     * Current page type
     */
    @NotNull
    FeedSource getPageType();
}
