/*
 * Sends analytics for search autocomplete: exposure of rows in a RecyclerView, plus events for
 * words and users. startExposure replaces any running ExposureTracker with a new one wired to
 * ExposureVisibleFilter, ExposureKeyProvider and ExposureCallback. ExposureCallback routes each
 * exposed position to trackWordClick or trackUserClick. Each track method fills a
 * TrackEventBuilder with target, page, common and position blocks, then sends it. Page type, page
 * id and result type come from the TrackData given at construction.
 */
package search.tracking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.core.SessionManager;
import lanbevio.search.model.SearchSuggestion;
import lanbevio.search.model.SearchSuggestion.SearchUserInfo;
import search.page.FeedSource;

import exposure.ExposureTracker;
import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CommonEventBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SearchTracker {
    /**
     * Null until startExposure runs; it holds the single tracker this instance drives.
     */
    public ExposureTracker<Object> exposureTracker;
    public final TrackData trackData;

    public SearchTracker(TrackData trackData) {
        Intrinsics.checkParameterIsNotNull(trackData, "trackData");
        this.trackData = trackData;
    }

    /**
     * Static accessor that the local block classes use to read trackData.
     */
    public static final TrackData access$getTrackData$p(SearchTracker tracker) {
        return tracker.trackData;
    }

    /**
     * Does nothing before startExposure; the field still refers to the stopped tracker afterwards.
     */
    public final void stopExposure() {
        ExposureTracker<Object> exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
    }

    public final void startExposure(RecyclerView recyclerView, MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "rv");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        // The old tracker is stopped before it is replaced, so that two trackers never report the
        // same list twice.
        ExposureTracker<Object> exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
        ExposureTracker<Object> exposureTracker2 = new ExposureTracker<>(recyclerView);
        // Every setting is applied before start() is called; the key provider and callback both
        // resolve positions against the same adapter.
        exposureTracker2.setDelay(200L);
        exposureTracker2.setVisibilityCheck(ExposureVisibleFilter.INSTANCE);
        exposureTracker2.setKeyProvider(new ExposureKeyProvider(adapter));
        exposureTracker2.setOnExposure(new ExposureCallback(adapter));
        this.exposureTracker = exposureTracker2;
        ExposureTracker<Object> exposureTracker3 = this.exposureTracker;
        if (exposureTracker3 != null) {
            exposureTracker3.start();
        }
    }

    /**
     * isImpression chooses the impression or the search action, and it also decides whether a
     * result type is attached. i is the zero-based adapter position; UserDetailBuilder sends it as
     * i + 1.
     */
    public final void trackUserClick(final SearchUserInfo searchUserInfo, final boolean isImpression, final int i) {
        Intrinsics.checkParameterIsNotNull(searchUserInfo, "user");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.adTarget(new UserImpressionBuilder(isImpression));
        final class PageBlock extends Lambda<Unit> implements Function1<PageEventBuilder, Unit> {
            PageBlock() {
                super(1);
            }

            @Override
            public Unit invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setPageType(PageType.search_entry);
                String str = "community";
                // The page source is "store" only when the page type is STORE_FEED; every other
                // type, including null, gives "community".
                if (SearchTracker.access$getTrackData$p(SearchTracker.this).getPageType() == FeedSource.STORE_FEED) {
                    str = "store";
                }
                pageEventBuilder.setPageSource(str);
                return Unit.INSTANCE;
            }
        }
        trackEventBuilder.page(new PageBlock());
        final class CommonEventBlock extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
            CommonEventBlock() {
                super(1);
            }

            @Override
            public Unit invoke(CommonEventBuilder commonEventBuilder) {
                Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
                commonEventBuilder.setSessionId(SessionManager.instance.getSessionId());
                commonEventBuilder.setPageId(SearchTracker.access$getTrackData$p(SearchTracker.this).getPageId());
                // Only non-impression events carry a result type, which is derived from
                // TrackData's page source.
                if (!isImpression) {
                    commonEventBuilder.setResultType(search.brandzone.track.SearchTracker.toResultType(SearchTracker.access$getTrackData$p(SearchTracker.this).getPageSource()));
                }
                commonEventBuilder.setName(searchUserInfo.getName());
                commonEventBuilder.setCplId(searchUserInfo.getCplId());
                commonEventBuilder.setWordRequestId(searchUserInfo.getWordRequestId());
                return Unit.INSTANCE;
            }
        }
        trackEventBuilder.commonEvent(new CommonEventBlock());
        trackEventBuilder.position(new UserDetailBuilder(i));
        trackEventBuilder.user(new UserIdBuilder(searchUserInfo));
        trackEventBuilder.track();
    }

    /**
     * The target block is always SearchWordImpression, so every word event is sent as an
     * impression. Position and suggestion type are added by WordPositionBuilder.
     */
    public final void trackWordClick(final SearchSuggestion searchSuggestion, final int i) {
        Intrinsics.checkParameterIsNotNull(searchSuggestion, "info");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.adTarget(SearchWordImpression.INSTANCE);
        final class PageBlock extends Lambda<Unit> implements Function1<PageEventBuilder, Unit> {
            PageBlock() {
                super(1);
            }

            @Override
            public Unit invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setPageType(PageType.search_entry);
                String str = "community";
                if (SearchTracker.access$getTrackData$p(SearchTracker.this).getPageType() == FeedSource.STORE_FEED) {
                    str = "store";
                }
                pageEventBuilder.setPageSource(str);
                return Unit.INSTANCE;
            }
        }
        trackEventBuilder.page(new PageBlock());
        final class CommonEventBlock extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
            CommonEventBlock() {
                super(1);
            }

            @Override
            public Unit invoke(CommonEventBuilder commonEventBuilder) {
                Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
                commonEventBuilder.setSessionId(SessionManager.instance.getSessionId());
                commonEventBuilder.setPageId(SearchTracker.access$getTrackData$p(SearchTracker.this).getPageId());
                boolean hasText = true;
                // Empty text leaves the name unset instead of sending an empty string.
                if (searchSuggestion.getText().length() <= 0) {
                    hasText = false;
                }
                if (hasText) {
                    commonEventBuilder.setName(searchSuggestion.getText());
                }
                commonEventBuilder.setCplId(searchSuggestion.getSearchCplId());
                commonEventBuilder.setWordRequestId(searchSuggestion.getWordRequestId());
                return Unit.INSTANCE;
            }
        }
        trackEventBuilder.commonEvent(new CommonEventBlock());
        trackEventBuilder.position(new WordPositionBuilder(i, searchSuggestion));
        trackEventBuilder.track();
    }

    /**
     * Called by the tracker for each exposed row. Suggestions go to trackWordClick, and users go
     * to trackUserClick as impressions. Other item types, and positions with no item, send
     * nothing. It is an inner class, so it calls the tracker methods on its enclosing
     * SearchTracker.
     */
    public final class ExposureCallback extends Lambda<Unit> implements Function2<Integer, View, Unit> {
        public final MultiTypeAdapter adapter;

        public ExposureCallback(MultiTypeAdapter multiTypeAdapter) {
            super(2);
            this.adapter = multiTypeAdapter;
        }

        @Override
        public Unit invoke(Integer num, View view) {
            invoke(num.intValue(), view);
            return Unit.INSTANCE;
        }

        public final void invoke(int i, View view) {
            Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
            Object orNull = CollectionsKt.getOrNull(this.adapter.getItems(), i);
            if (orNull instanceof SearchSuggestion) {
                SearchTracker.this.trackWordClick((SearchSuggestion) orNull, i);
            } else if (orNull instanceof SearchUserInfo) {
                SearchTracker.this.trackUserClick((SearchUserInfo) orNull, true, i);
            }
        }
    }
}
