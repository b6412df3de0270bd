/*
 * Turns exposures of trending-page items into tracking events. bindImpressions attaches an
 * exposure tracker to a RecyclerView; when the item at a position is reported as exposed, the
 * callback looks the item up in the adapter and dispatches on its type to one of the track
 * methods. Each track method assembles a TrackEventBuilder from page, ad-target, common and
 * position callbacks and sends it. The only mutable state is the current exposure tracker, which
 * rebindImpressions and stopImpressionTracking stop, while the page-type provider decides the
 * source that configureTrackEvent attaches.
 */
package lanbevio.search.trending.tracking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.track.event.model.ActionType;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import lanbevio.search.model.SearchTrending;
import lanbevio.search.model.StoreSearchCategories;
import lanbevio.search.model.StoreSearchQueries;
import lanbevio.search.model.TrendingBoardItem;
import app.search.rank.BillboardData;
import search.page.FeedSource;
import exposure.ExposureTracker;
import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;

/**
 * Track impressions on the trending page for the different data types including
 * [BillboardData], [StoreSearchQueries], [StoreSearchCategories], and the clear history action.
 */
public final class TrendingImpressionTracker {
    /**
     * Impression helper
     */
    public ExposureTracker<Object> impressionHelper;

    /**
     * Data provider helper
     */
    public final TrendingPageTypeProvider dataHelper;

    public TrendingImpressionTracker(@NotNull TrendingPageTypeProvider dataHelper) {
        super();
        this.dataHelper = dataHelper;
    }

    @NotNull
    public final TrackEventBuilder configureTrackEvent(@NotNull TrackEventBuilder trackEventBuilder) {
        // Every event configured here gets page type search entry plus a source: "store" when the
        // provider reports FeedSource.STORE_FEED and "community" for any other feed source. The
        // provider is asked inside the callback, so the source follows the page type current when
        // the callback runs. Returns the same builder for chaining.
        trackEventBuilder.page(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder receiver) {
                receiver.setPageType(PageType.search_entry);
                String source;
                if (dataHelper.getPageType() == FeedSource.STORE_FEED) {
                    source = "store";
                } else {
                    source = "community";
                }
                receiver.setSource(source);
                return Unit.INSTANCE;
            }
        });
        return trackEventBuilder;
    }

    /*
     * View impression tracking
     */

    /**
     * Track an impression event over the [data] given.
     */
    public final void trackQueriesImpression(@NotNull SearchTrending data) {
        // Impression of a SearchTrending block, sent with the trending display style, all query
        // titles and the block's own word request id.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        configureTrackEvent(trackEventBuilder);
        trackEventBuilder.ad(TrendingImpressionBuilder.INSTANCE);
        trackEventBuilder.common(new TrendingQueriesTrackBuilder(data));
        trackEventBuilder.track();
    }

    /**
     * Impression of a StoreSearchQueries wrap, sent with the same ad-target values as
     * trackQueriesImpression but only the first eight titles and a freshly generated word request
     * id.
     */
    public final void trackTrendingImpression(@NotNull StoreSearchQueries data) {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        configureTrackEvent(trackEventBuilder);
        trackEventBuilder.ad(TrendingWrapImpressionBuilder.INSTANCE);
        trackEventBuilder.common(new TrendingTop8TrackBuilder(data));
        trackEventBuilder.track();
    }

    public final void trackCategoryImpression(StoreSearchCategories categories) {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        configureTrackEvent(trackEventBuilder);
        trackEventBuilder.ad(CategoryImpressionBuilder.INSTANCE);
        trackEventBuilder.common(new CategoryItemsTrackBuilder(categories));
        trackEventBuilder.track();
    }

    /**
     * Track the impression of a word at the given position.
     */
    public final void trackWordClick(int position, TrendingBoardItem item) {
        // Reports the word at this adapter position, sent as position + 1, with the
        // popularity-list display style. The page callback sets only the page type, so unlike the
        // other track methods no source is attached.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.position(new PositionTrackBuilder(position));
        trackEventBuilder.common(new WordClickTrackBuilder(item));
        trackEventBuilder.page(SearchEntryTrackBuilder.INSTANCE);
        trackEventBuilder.ad(PopularityImpressionBuilder.INSTANCE);
        trackEventBuilder.track();
    }

    /**
     * Track Clear Search History Action
     */
    public final void trackClearHistory() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        configureTrackEvent(trackEventBuilder);
        trackEventBuilder.ad(ClearHistoryTrackBuilder.INSTANCE);
        trackEventBuilder.common(SearchEventTrackBuilder.INSTANCE);
        trackEventBuilder.track();
    }

    /**
     * Track a billboard event of the given type
     */
    public final void trackLogEvent(@NotNull ActionType logType) {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        configureTrackEvent(trackEventBuilder);
        trackEventBuilder.ad(new LogTypeTrackBuilder(logType));
        trackEventBuilder.common(SearchEndTrackBuilder.INSTANCE);
        trackEventBuilder.track();
    }

    public final void bindImpressions(final RecyclerView recyclerView, final MultiTypeAdapter multiTypeAdapter) {
        // A new exposure tracker is created on every bind. It keys items by class name through
        // ItemTypeNameProvider, decides visibility through ImpressionVisibilityCheck, and is given
        // an interval of 200.
        ExposureTracker exposureTracker = new ExposureTracker(recyclerView);
        exposureTracker.setInterval(200L);
        exposureTracker.setVisibilityCheck(ImpressionVisibilityCheck.instance);
        exposureTracker.setKeyProvider(new ItemTypeNameProvider(multiTypeAdapter));
        exposureTracker.setOnExposure(new Function2<Integer, View, Unit>() {
            @Override
            public Unit invoke(Integer position, View view) {
                // getOrNull gives null for a position no longer in the adapter, and null matches
                // none of the types below, so nothing is tracked. Items of any other type are
                // ignored the same way.
                Object item = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position.intValue());
                if (item instanceof SearchTrending) {
                    trackQueriesImpression((SearchTrending) item);
                    return Unit.INSTANCE;
                } else if (item instanceof StoreSearchQueries) {
                    trackTrendingImpression((StoreSearchQueries) item);
                    return Unit.INSTANCE;
                } else if (item instanceof BillboardData) {
                    // Billboard data is reported as a generic impression log event; nothing from
                    // the item itself is sent.
                    trackLogEvent(ActionType.impression);
                    return Unit.INSTANCE;
                } else if (item instanceof StoreSearchCategories) {
                    trackCategoryImpression((StoreSearchCategories) item);
                    return Unit.INSTANCE;
                } else {
                    if (item instanceof TrendingBoardItem) {
                        trackWordClick(position.intValue(), (TrendingBoardItem) item);
                    }
                    return Unit.INSTANCE;
                }
            }
        });
        // Stored so that a later rebind or stop can reach this tracker. start is only called once
        // the tracker is fully configured.
        impressionHelper = exposureTracker;
        if (impressionHelper != null) {
            impressionHelper.start();
        }
    }

    /**
     * Bind View and adapter
     */
    public final void rebindImpressions(@NotNull RecyclerView rv, @NotNull MultiTypeAdapter adapter) {
        // Stops the current tracker before it is replaced. bindImpressions overwrites
        // impressionHelper, so without this the old tracker would stay started with no reference
        // left to stop it.
        stopImpressionTracking();
        bindImpressions(rv, adapter);
    }

    public final void stopImpressionTracking() {
        // Before the first bind, impressionHelper is null and this does nothing.
        if (impressionHelper != null) {
            impressionHelper.stop();
        }
    }
}
