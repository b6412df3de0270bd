/*
 * Reports autocomplete point-of-interest rows to tracking, both when they become visible in a
 * RecyclerView and when a caller reports a click. attach wires an ExposureTracker to the list with
 * a visibility test, an id lookup and an exposure callback, all of which read rows by position
 * from the same MultiTypeAdapter. The callback sends each exposed POI row through trackSearchWord
 * as an impression. trackSearchWord builds one event from three builder lambdas: the ad target
 * (type, style and action), the page, and the common event (the word and its source).
 */
package search.autocomplete.track;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.model.LocalFeedPoiSearchItem;
import exposure.ExposureTracker;
import exposure.ExposureUtils;
import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.CommonEvent;
import app.track.event.model.DisplayStyle;
import app.track.event.model.PageEvent;
import app.track.event.model.PageType;
import app.track.event.model.SearchWordFrom;
import app.track.event.model.TargetType;

public final class SearchWordExposureTracker {
    /**
     * Current tracker. It is null until attach is called and is replaced on each attach.
     */
    public ExposureTracker<Object> exposureTracker;

    /**
     * Kotlin default-argument bridge: when bit 2 is set in mask, the impression argument becomes
     * true, whatever value was passed.
     */
    public static void trackSearchWord$default(SearchWordExposureTracker searchWordExposureTracker, LocalFeedPoiSearchItem localFeedPoiSearch, boolean impression, int mask, Object obj) {
        if ((mask & 2) != 0) {
            impression = true;
        }
        searchWordExposureTracker.trackSearchWord(localFeedPoiSearch, impression);
    }

    public final void attach(RecyclerView recyclerView, MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "rv");
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        // Unbinding the previous tracker first means repeated attach calls leave only the newest
        // tracker bound.
        ExposureTracker<Object> previous = this.exposureTracker;
        if (previous != null) {
            previous.unbind();
        }
        ExposureTracker tracker = new ExposureTracker(recyclerView);
        tracker.setDelay(200L);
        tracker.setVisibilityCheck(VisibilityCheck.INSTANCE);
        tracker.setItemIdProvider(new PoiIdProvider(multiTypeAdapter));
        tracker.setOnExposure(new ImpressionAction(this, multiTypeAdapter));
        this.exposureTracker = tracker;
        ExposureTracker<Object> current = this.exposureTracker;
        if (current != null) {
            current.bind();
        }
    }

    /**
     * Stops exposure reporting until the next attach, and does nothing if attach was never called.
     */
    public final void detach() {
        ExposureTracker<Object> tracker = this.exposureTracker;
        if (tracker != null) {
            tracker.unbind();
        }
    }

    /**
     * impression true tracks an impression and false a click. The page is always the map page,
     * and the word is the POI name.
     */
    public final void trackSearchWord(LocalFeedPoiSearchItem localFeedPoiSearch, boolean impression) {
        Intrinsics.checkParameterIsNotNull(localFeedPoiSearch, "info");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.withAdTarget(new SearchWordTrackBuilder(impression));
        trackEventBuilder.withPage(PageTrackBuilder.INSTANCE);
        trackEventBuilder.withCommonEvent(new WordSourceTrackBuilder(localFeedPoiSearch));
        trackEventBuilder.track();
    }

    /**
     * Exposure callback. It looks up the row at the exposed position and tracks it only if it is a
     * POI item. The placeholder row and positions past the end of the list, where getOrNull gives
     * null, are skipped.
     */
    static final class ImpressionAction extends Lambda<Unit> implements Function2<Integer, View, Unit> {
        final SearchWordExposureTracker tracker;
        final MultiTypeAdapter adapter;

        ImpressionAction(SearchWordExposureTracker searchWordExposureTracker, MultiTypeAdapter multiTypeAdapter) {
            super(2);
            this.tracker = searchWordExposureTracker;
            this.adapter = multiTypeAdapter;
        }

        @Override
        public Unit invoke(Integer num, View view) {
            // Boxed Function2 entry point: it unboxes the position and forwards the call to the
            // int overload.
            invoke(num.intValue(), view);
            return Unit.INSTANCE;
        }

        public final void invoke(int position, View view) {
            Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
            Object item = CollectionsKt.getOrNull(this.adapter.getItems(), position);
            if (item instanceof LocalFeedPoiSearchItem) {
                // mask 2 keeps the default flag, so this is tracked as an impression
                SearchWordExposureTracker.trackSearchWord$default(this.tracker, (LocalFeedPoiSearchItem) item, false, 2, null);
            }
        }
    }

    /**
     * Decides whether a row counts as exposed. The position is ignored, and only
     * ExposureUtils.isVisible on the view decides.
     */
    public static final class VisibilityCheck extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
        public static final VisibilityCheck INSTANCE = new VisibilityCheck();

        VisibilityCheck() {
            super(2);
        }

        @Override
        public Boolean invoke(Integer num, View view) {
            return Boolean.valueOf(invoke(num.intValue(), view));
        }

        public final boolean invoke(int position, View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
        }
    }

    /**
     * Gives the tracker a string id for each position. POI rows yield their POI id, other rows
     * yield their class description (for example, text starting with "class "), and a position
     * past the end of the items yields an empty string.
     */
    public static final class PoiIdProvider extends Lambda<String> implements Function2<Integer, View, String> {
        private final MultiTypeAdapter adapter;

        PoiIdProvider(MultiTypeAdapter multiTypeAdapter) {
            super(2);
            this.adapter = multiTypeAdapter;
        }

        @Override
        public String invoke(Integer num, View view) {
            return invoke(num.intValue(), view);
        }

        public final String invoke(int position, View view) {
            Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
            Object item = CollectionsKt.getOrNull(this.adapter.getItems(), position);
            if (!(item instanceof LocalFeedPoiSearchItem)) {
                return item != null ? item.getClass().toString() : "";
            }
            return ((LocalFeedPoiSearchItem) item).getPoiId();
        }
    }

    /**
     * Fills the ad target with the search-word target type, the autocomplete display style, and an
     * impression or click action chosen by the flag given at construction.
     */
    public static final class SearchWordTrackBuilder extends Lambda implements Function1 {
        final boolean $isImpression;

        SearchWordTrackBuilder(boolean z) {
            super(1);
            this.$isImpression = z;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((AdTarget.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(AdTarget.Builder adTargetBuilder) {
            Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
            adTargetBuilder.setTargetType(TargetType.search_word_target);
            adTargetBuilder.setDisplayStyle(DisplayStyle.search_word_display_style_auto_complete);
            if (this.$isImpression) {
                adTargetBuilder.setAction(ActionType.impression);
            } else {
                adTargetBuilder.setAction(ActionType.click);
            }
        }
    }

    /**
     * Holds no state, so one shared instance fills the page for every event.
     */
    public static final class PageTrackBuilder extends Lambda implements Function1 {
        public static final PageTrackBuilder INSTANCE = new PageTrackBuilder();

        PageTrackBuilder() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder pageEventBuilder) {
            Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
            pageEventBuilder.setPageType(PageType.map_page);
        }
    }

    /**
     * Holds the item so that the common event can take its name as the word, with autocomplete set
     * as the word source.
     */
    public static final class WordSourceTrackBuilder extends Lambda<Unit> implements Function1<CommonEvent.Builder, Unit> {
        final LocalFeedPoiSearchItem $info;

        WordSourceTrackBuilder(LocalFeedPoiSearchItem localFeedPoiSearch) {
            super(1);
            this.$info = localFeedPoiSearch;
        }

        @Override
        public Unit invoke(CommonEvent.Builder commonEventBuilder) {
            fill(commonEventBuilder);
            return Unit.INSTANCE;
        }

        public final void fill(CommonEvent.Builder commonEventBuilder) {
            Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
            commonEventBuilder.setWord(this.$info.getName());
            commonEventBuilder.setWordSource(SearchWordFrom.SEARCH_WORD_FROM_AUTO_COMPLETE);
        }
    }
}
