/*
 * Maps feed names to tracking page types and sends two kinds of tracking event: a tap on the
 * search entry and a search-word impression. Each send builds a fresh TrackEventBuilder, attaches
 * the lambda classes that fill its sections, then sends it.
 */
package lanbevio.search.guide;

import com.lorvodex.lanbevio.entities.SearchConfigBean;

import app.track.event.model.TrackEventBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageType;

public final class SearchFeedTracker {
    public static final SearchFeedTracker instance = new SearchFeedTracker();

    public static final PageType mapFeedType(SearchFeedTracker tracker, String feedName) {
        return tracker.toFeedType(feedName);
    }

    /**
     * Only the exact names follow_feed, nearby_feed and explore_feed map to their page types;
     * anything else, e.g. store_feed, gives UNRECOGNIZED. The hash checks only narrow the
     * candidate before equals confirms it, and a null name throws on hashCode.
     */
    public final PageType toFeedType(String feedName) {
        // string switch compiled to hash comparisons
        int hashCode = feedName.hashCode();
        if (hashCode != -1942534198) {
            if (hashCode != -545641634) {
                if (hashCode == 1596197228 && feedName.equals("follow_feed")) {
                    return PageType.follow_feed;
                }
            } else if (feedName.equals("nearby_feed")) {
                return PageType.nearby_feed;
            }
        } else if (feedName.equals("explore_feed")) {
            return PageType.explore_feed;
        }
        return PageType.UNRECOGNIZED;
    }

    public final void trackEntry(String entryReferPage) {
        // Entries referred from store_feed send nothing; any other page, even an unknown one,
        // sends an event whose page type comes from toFeedType.
        if (!Intrinsics.areEqual(entryReferPage, "store_feed")) {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.adTarget(EntryTrackLambda.instance);
            trackEventBuilder.pageEvent(new ReferPageTrackLambda(entryReferPage));
            trackEventBuilder.send();
        }
    }

    public final void trackSearchConfig(SearchConfigBean searchConfigBean, String searchWord) {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        // The page type here is always explore_feed, whatever page the search began from.
        trackEventBuilder.commonEvent(new SearchWordTrackLambda(searchWord, searchConfigBean));
        trackEventBuilder.pageEvent(ExploreFeedTrackLambda.instance);
        trackEventBuilder.adTarget(SearchWordImpressionLambda.instance);
        trackEventBuilder.send();
    }
}
