/*
 * Sends tracking events for the POI search result page and runs impression tracking for its list.
 * Each track method builds a fresh TrackEventBuilder and attaches page info (page type and page
 * instance id). Most also attach search info read from the shared SearchPageInfo, then one event
 * setup, and finally call track(). bindImpressionTracking must run before pauseImpression or
 * resumeImpression, which throw otherwise; the exposure tracker it installs publishes each exposed
 * position into pageSubject. markResultStart fixes the start time that trackResultExit later turns
 * into a duration.
 */
package app.poi.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import exposure.ExposureTracker;
import poi.model.PoiCategory;
import search.helpers.ErrorReporter;
import search.model.SearchInputAction;
import search.result.page.ResultType;
import search.poi.model.PoiFilterType;
import search.poi.model.PoiSortType;
import search.brandzone.track.SearchTracker;
import app.track.event.model.TrackEventBuilder;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.CommonEventBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PoiSortCode;
import app.track.event.model.TargetType;
import app.track.event.model.PageType;
import kotlin.collections.CollectionsKt;

public final class PagePresenter {
    /**
     * Source of keyword, search id, sort type, filters, refer page and page instance id. These are
     * read inside the builder lambdas, not copied when the presenter is built.
     */
    public final SearchPageInfo dataHelper;
    /**
     * Null until bindImpressionTracking finds a MultiTypeAdapter; while it is null,
     * pauseImpression and resumeImpression throw.
     */
    public ExposureTracker<String> impressionHelper;
    /**
     * Epoch milliseconds set once by markResultStart; it stays 0 until then.
     */
    public long resultStartTime;
    /**
     * Starts true, so only the first markResultStart call sets resultStartTime; later calls only
     * log.
     */
    public boolean firstResultPending;
    /**
     * Emits each list position the exposure tracker reports. Being a BehaviorSubject, it replays
     * the latest position to each new subscriber.
     */
    public final BehaviorSubject<Integer> pageSubject;

    public PagePresenter(SearchPageInfo dataHelper) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataHelper, "dataHelper");
        this.dataHelper = dataHelper;
        this.firstResultPending = true;
        BehaviorSubject create = BehaviorSubject.create();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create<Int>()");
        this.pageSubject = create;
    }

    /**
     * Adds the result page type and page instance id to the builder in place and returns the same
     * builder, so callers may chain or ignore the result.
     */
    public final TrackEventBuilder attachPageInfo(TrackEventBuilder trackEventBuilder) {
        final class ResultPageSetup extends Lambda implements Function1 {
            public ResultPageSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEventBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageType.search_result_pois);
                builder.setPageInstanceId(getDataHelper().getPageInstanceId());
            }
        }
        Function1 extra = new ResultPageSetup();
        trackEventBuilder.withPage(extra);
        return trackEventBuilder;
    }

    public final PoiSortCode sortTypeCode(PoiSortType sortType) {
        // The switch map turns the sort type's ordinal into branch 1, 2 or 3 for the AI,
        // popularity and distance codes. An unmapped sort type throws
        // NoWhenBranchMatchedException, which also makes the search-info setup in attachCommonInfo
        // throw.
        int i = WhenMappings.$EnumMap$0[sortType.ordinal()];
        if (i == 1) {
            return PoiSortCode.POI_SORT_TYPE_AI;
        } else if (i == 2) {
            return PoiSortCode.POI_SORT_TYPE_POPULARITY;
        } else if (i == 3) {
            return PoiSortCode.POI_SORT_TYPE_DISTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final ActionType filterTypeToAction(PoiFilterType poiFilterType) {
        // Branches 1, 2 and 3 map to the city, commercial-area and category filter-done actions.
        // Unlike the sort mappings, any other value falls back to the city action instead of
        // throwing.
        int i = WhenMappings.$EnumMap$1[poiFilterType.ordinal()];
        if (i == 1) {
            return ActionType.search_by_update_city_filter_done;
        } else if (i == 2) {
            return ActionType.search_by_update_commercial_area_filter_done;
        } else if (i != 3) {
            return ActionType.search_by_update_city_filter_done;
        } else {
            return ActionType.search_by_update_category_filter_done;
        }
    }

    public final ActionType sortTypeToAction(PoiSortType sortType) {
        // Same ordinal-to-branch pattern as sortTypeCode, but it yields the resort click actions;
        // an unmapped sort type throws.
        int i = WhenMappings.$EnumMap$2[sortType.ordinal()];
        if (i == 1) {
            return ActionType.search_resort_by_ai;
        } else if (i == 2) {
            return ActionType.search_resort_by_popularity;
        } else if (i == 3) {
            return ActionType.search_resort_by_distance;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final SearchPageInfo getDataHelper() {
        return this.dataHelper;
    }

    public final void bindImpressionTracking(RecyclerView recyclerView) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "rv");
        // Only a MultiTypeAdapter is used, because item ids are read from its item list. With any
        // other adapter, or none, nothing is bound and impressionHelper keeps its earlier value.
        Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter adapter2 = (MultiTypeAdapter) adapter;
        if (adapter2 != null) {
            ExposureTracker exposureTracker = new ExposureTracker(recyclerView);
            exposureTracker.setItemIdProvider(new ItemIdResolver(adapter2));
            // The delay, the visibility check and the id provider are all configured before bind
            // is called.
            exposureTracker.setDelay(3000L);
            exposureTracker.setVisibilityCheck(ImpressionVisibilityCheck.INSTANCE);
            // Publishes the position of each item that became visible.
            final class ImpressionPositionListener extends Lambda implements Function2 {
                public ImpressionPositionListener() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke(((Number) o1).intValue(), (View) o2);
                    return Unit.INSTANCE;
                }

                public final void invoke(int position, View itemView) {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "<anonymous parameter 1>");
                    // Pushes the exposed position into pageSubject; the item view is not used.
                    getPageSubject().onNext(position);
                }
            }
            exposureTracker.setOnExposure(new ImpressionPositionListener());
            // The tracker is stored before bind, so pauseImpression and resumeImpression later
            // reach this same instance. A second call replaces the stored tracker with a new one.
            this.impressionHelper = exposureTracker;
            ExposureTracker tracker = this.impressionHelper;
            if (tracker != null) {
                tracker.bind();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("impressionHelper");
                throw null;
            }
        }
    }

    /**
     * Unbinds the stored exposure tracker. If bindImpressionTracking never stored one, it throws
     * an uninitialized-property exception naming impressionHelper.
     */
    public final void pauseImpression() {
        ExposureTracker exposureTracker = this.impressionHelper;
        if (exposureTracker != null) {
            if (exposureTracker != null) {
                exposureTracker.unbind();
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("impressionHelper");
        throw null;
    }

    /**
     * Binds the stored tracker again after pauseImpression, with the same precondition that
     * impressionHelper has been set.
     */
    public final void resumeImpression() {
        ExposureTracker exposureTracker = this.impressionHelper;
        if (exposureTracker != null) {
            if (exposureTracker != null) {
                exposureTracker.bind();
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("impressionHelper");
        throw null;
    }

    public final BehaviorSubject<Integer> getPageSubject() {
        return this.pageSubject;
    }

    /**
     * Sort click event: page info, common search info, then a result-POI target whose action comes
     * from sortTypeToAction.
     */
    public final void trackSortClick(PoiSortType poiSortType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(poiSortType, "sortType");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        // attachPageInfo and attachCommonInfo change the builder in place, so their return values
        // are not needed here.
        attachPageInfo(trackEventBuilder);
        attachCommonInfo(trackEventBuilder);
        final class SortClickTargetSetup extends Lambda implements Function1 {
            public SortClickTargetSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((AdTargetBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTargetType(TargetType.search_result_pois_target);
                // The captured poiSortType is mapped only when this lambda runs, so an unmapped
                // sort type throws at that point, not when trackSortClick starts.
                builder.setAction(sortTypeToAction(poiSortType));
            }
        }
        Function1 adTargetBuilder = new SortClickTargetSetup();
        trackEventBuilder.withEvent(adTargetBuilder);
        trackEventBuilder.track();
    }

    public final void trackFilterClick(PoiFilterType poiFilterType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(poiFilterType, "poiFilterType");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        // The filter's string value travels as click source, while the shared PoiTargetTrack sets
        // the same search_by_update_filter action for every filter. trackFilterDone, by contrast,
        // picks an action per filter.
        Function1 clickSourceTrackr = new FilterValueTrack(poiFilterType);
        trackEventBuilder.withClickSource(clickSourceTrackr);
        attachPageInfo(trackEventBuilder);
        attachCommonInfo(trackEventBuilder);
        Function1 adTargetBuilder = PoiTargetTrack.INSTANCE;
        trackEventBuilder.withEvent(adTargetBuilder);
        trackEventBuilder.track();
    }

    /**
     * Reports that a filter change was applied, with page info, common search info and a
     * result-POI target whose action filterTypeToAction picks.
     */
    public final void trackFilterDone(PoiFilterType poiFilterType) {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        attachPageInfo(trackEventBuilder);
        attachCommonInfo(trackEventBuilder);
        final class FilterDoneTargetSetup extends Lambda implements Function1 {
            public FilterDoneTargetSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((AdTargetBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTargetType(TargetType.search_result_pois_target);
                builder.setAction(filterTypeToAction(poiFilterType));
            }
        }
        Function1 adTargetBuilder = new FilterDoneTargetSetup();
        trackEventBuilder.withEvent(adTargetBuilder);
        trackEventBuilder.track();
    }

    /**
     * Attaches the shared search info: keyword, search id, word source derived from the filter
     * page, refer page, sort code and filters. It returns the same builder.
     */
    public final TrackEventBuilder attachCommonInfo(TrackEventBuilder trackEventBuilder) {
        final class CommonInfoSetup extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
            public CommonInfoSetup() {
                super(1);
            }

            public final void apply(CommonEventBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setKeyword(getDataHelper().getKeyword());
                builder.setSearchId(getDataHelper().getSearchId());
                // toSearchWordFrom turns the filter page value into the word-from field.
                builder.setWordFrom(SearchTracker.toSearchWordFrom(getDataHelper().getFilterPage()));
                builder.setReferPage(getDataHelper().getReferPage());
                // sortTypeCode throws for an unmapped sort type, so every event that attaches
                // common info fails for such a sort type.
                builder.setSortType(sortTypeCode(getDataHelper().getSortType()));
                // listOf with one argument wraps the whole filters value as a single-element list;
                // it does not spread it into several entries.
                builder.setFilters(CollectionsKt.listOf(getDataHelper().getFilters()));
            }

            @Override
            public Unit invoke(CommonEventBuilder builder) {
                apply(builder);
                return Unit.INSTANCE;
            }
        }
        Function1 extra = new CommonInfoSetup();
        trackEventBuilder.withSearchInfo(extra);
        return trackEventBuilder;
    }

    /**
     * Page-exit event. It sets its own page info instead of calling attachPageInfo so it can add
     * the elapsed duration, then adds common search info and the page_end action.
     */
    public final void trackResultExit() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        final class ResultExitEventSetup extends Lambda implements Function1 {
            public ResultExitEventSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEventBuilder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageType.search_result_pois);
                // The duration below is measured from resultStartTime. The millisecond difference
                // is cast to int, and it is counted from 0 if markResultStart never ran.
                builder.setPageInstanceId(getDataHelper().getPageInstanceId());
                // Time spent since the first result was shown.
                builder.setDuration((int) (System.currentTimeMillis() - PagePresenter.this.resultStartTime));
            }
        }
        Function1 extra = new ResultExitEventSetup();
        trackEventBuilder.withPage(extra);
        attachCommonInfo(trackEventBuilder);
        Function1 adTargetBuilder = PageEndTrack.INSTANCE;
        trackEventBuilder.withEvent(adTargetBuilder);
        trackEventBuilder.track();
    }

    /**
     * POI item event: one-based position, page info, common search info, the item's id and
     * category tag, and an impression action when z is true or a click action when it is false.
     */
    public final void trackNoteClick(boolean z, int i, String str, PoiCategory poiCategory) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "id");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(poiCategory, "category");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        Function1 positionBuilder = new PageIndexTrack(i);
        trackEventBuilder.withIndex(positionBuilder);
        // attachPageInfo returns the same builder, so this reassignment keeps the same object.
        trackEventBuilder = attachPageInfo(trackEventBuilder);
        attachCommonInfo(trackEventBuilder);
        Function1 extra = new NoteClickTrack(str, poiCategory);
        trackEventBuilder.withPoiTarget(extra);
        Function1 adTargetBuilder = new ImpressionClickTrack(z);
        trackEventBuilder.withEvent(adTargetBuilder);
        trackEventBuilder.track();
    }

    /**
     * Every call logs the start marker, but only the call made while firstResultPending is true
     * records resultStartTime. That call also logs the success message with the timestamp appended
     * to result_note_start_time_success_.
     */
    public final void markResultStart() {
        ErrorReporter.logMessage("result_note_start_time");
        if (this.firstResultPending) {
            this.firstResultPending = false;
            this.resultStartTime = System.currentTimeMillis();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("result_note_start_time_success_");
            stringBuilder.append(this.resultStartTime);
            ErrorReporter.logMessage(stringBuilder.toString());
        }
    }

    public final void dispatchFilterTrack(PoiFilterType poiFilterType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(poiFilterType, "poiFilterType");
        // Branches 1, 2 and 3 of the switch map fall through to trackFilterDone; any other filter
        // type returns without sending an event.
        int i = WhenMappings.$EnumMap$3[poiFilterType.ordinal()];
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return;
                }
            }
        }
        trackFilterDone(poiFilterType);
    }

    /**
     * Tab-switch event: page info, only keyword and search id as search info, and a PageTypeTrack
     * that picks the target for the destination tab.
     */
    public final void trackPageType(ResultType searchResultTab) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchResultTab, "otherPageType");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        attachPageInfo(trackEventBuilder);
        final class PageTypeEventSetup extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
            public PageTypeEventSetup() {
                super(1);
            }

            public final void apply(CommonEventBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setKeyword(getDataHelper().getKeyword());
                builder.setSearchId(getDataHelper().getSearchId());
            }

            @Override
            public Unit invoke(CommonEventBuilder builder) {
                apply(builder);
                return Unit.INSTANCE;
            }
        }
        Function1 extra = new PageTypeEventSetup();
        trackEventBuilder.withSearchInfo(extra);
        Function1 pageTypeTrack = new PageTypeTrack(searchResultTab);
        trackEventBuilder.withEvent(pageTypeTrack);
        trackEventBuilder.track();
    }

    /**
     * Page view event made of page info, common search info and the shared pageview action.
     */
    public final void trackPageView() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        attachPageInfo(trackEventBuilder);
        attachCommonInfo(trackEventBuilder);
        Function1 adTargetBuilder = PageViewTrack.INSTANCE;
        trackEventBuilder.withEvent(adTargetBuilder);
        trackEventBuilder.track();
    }

    /**
     * Entry or exit click from the search input: page info, keyword and search id only, and an
     * EntryExitTrack whose end type follows the input action.
     */
    public final void trackEntryEvent(SearchInputAction searchInputAction) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchInputAction, "event");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        attachPageInfo(trackEventBuilder);
        final class EntryEventSetup extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
            public EntryEventSetup() {
                super(1);
            }

            public final void apply(CommonEventBuilder builder) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setKeyword(getDataHelper().getKeyword());
                builder.setSearchId(getDataHelper().getSearchId());
            }

            @Override
            public Unit invoke(CommonEventBuilder builder) {
                apply(builder);
                return Unit.INSTANCE;
            }
        }
        Function1 extra = new EntryEventSetup();
        trackEventBuilder.withSearchInfo(extra);
        Function1 entryTargetTrack = new EntryExitTrack(searchInputAction);
        trackEventBuilder.withEvent(entryTargetTrack);
        trackEventBuilder.track();
    }
}
