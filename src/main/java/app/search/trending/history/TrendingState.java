/*
 * Mutable holder for the trending section's data: the loaded hot list menu, the current query and
 * the feed type. The component's cached provider shares one instance with the controller.
 */
package app.search.trending.history;

import lanbevio.search.model.SnsTrendingHotListMenu;
import search.page.FeedSource;

public final class TrendingState {
   public SnsTrendingHotListMenu trendingData;

   /**
    * Starts as an empty string, not null.
    */
   public String query = "";
   public FeedSource feedType;

   public TrendingState() {
      // Defaults to the explore feed until setFeedType changes it.
      this.feedType = FeedSource.EXPLORE_FEED;
   }

   public final SnsTrendingHotListMenu getTrendingData() {
      return this.trendingData;
   }

   public final String getQuery() {
      return this.query;
   }

   public final void setQuery(String query) {
      this.query = query;
   }

   public final FeedSource getFeedType() {
      return this.feedType;
   }

   public final void setFeedType(FeedSource feedType) {
      this.feedType = feedType;
   }
}
