/*
 * Sends tracking events for the search-result notes page and its filter panel. A data provider
 * must be set first, because each event's page and common blocks pull the source, search id,
 * action info, sort type and, for filter events, the keyword from it. pageViewTime pairs page
 * views with page ends: trackPageView records a start time only when it is zero, and trackPageEnd
 * sends a duration from it only when it is non-zero, then clears it. Filter clicks map an action
 * string to an end type, while resets send a fixed event.
 */
package search.result.notefilter.track;

import java.util.ArrayList;

import lanbevio.search.core.SessionManager;

import search.brandzone.track.TrackBuilder;
import search.brandzone.track.SearchTracker;
import search.helpers.ErrorReporter;

import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdEndType;
import app.track.event.model.CommonEventBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class NoteFilterTracker {

    /**
     * Start of the open page view in epoch milliseconds, or 0 when none is open; 0 is the sentinel
     * that both page methods test.
     */
    public long pageViewTime;
    /**
     * Null until setDataHelper runs; the page methods skip silently while it is null, and all
     * other readers go through getDataHelper.
     */
    public NoteFilterDataProvider dataHelper;
    /**
     * Accessor object that gives callers the three action strings to pass to trackFilterClick.
     */
    public static final ActionTypes actionTypes = new ActionTypes(null);
    /**
     * Compared by value with the argument of trackFilterClick; assigned in the static block below.
     */
    public static final String ACTION_CLICK_BLANK;
    public static final String ACTION_CLICK_FILTER;
    public static final String ACTION_SLIDE_RIGHT;

    // Returns the data helper, throwing if it has not been set yet.
    public static final NoteFilterDataProvider getDataHelper(NoteFilterTracker tracker) {
        NoteFilterDataProvider helper = tracker.dataHelper;
        if (helper != null) {
            return helper;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached and only lets the method end without returning a value.
        Intrinsics.throwUninitializedPropertyAccessException("dataHelper");
        throw null;
    }

    /**
     * Static accessor the callback blocks use to read pageViewTime at the moment they run.
     */
    public static final long getPageViewTime(NoteFilterTracker tracker) {
        return tracker.pageViewTime;
    }

    /**
     * Sends one page-view event per open page: repeated calls are ignored until trackPageEnd
     * clears pageViewTime, and calls made before setDataHelper are dropped without error.
     */
    public final void trackPageView() {
        if (this.dataHelper != null) {
            if (this.pageViewTime == 0L) {
                ErrorReporter.logMessage("note filter track page view");
                // Stamping the start time here marks the page as open, which lets trackPageEnd
                // send and makes later trackPageView calls skip.
                this.pageViewTime = System.currentTimeMillis();
                TrackEventBuilder builder = new TrackEventBuilder();
                // The shared PageViewTrack instance sets only the pageview action; the page and
                // common fields come from the two blocks below.
                builder.withEvent(PageViewTrack.INSTANCE);
                builder.withPage(new Function1<PageEventBuilder, Unit>() {
                    @Override
                    public Unit invoke(PageEventBuilder pageEventBuilder) {
                        Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                        pageEventBuilder.setSource(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchSource());
                        pageEventBuilder.setPageType(PageType.search_result_notes);
                        return Unit.INSTANCE;
                    }
                });
                builder.withCommonEvent(new Function1<CommonEventBuilder, Unit>() {
                    @Override
                    public Unit invoke(CommonEventBuilder commonEventBuilder) {
                        Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
                        commonEventBuilder.setSearchId(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchId());
                        commonEventBuilder.setWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchInfo()));
                        commonEventBuilder.setSessionId(SessionManager.instance.getSessionId());
                        // The sort type is derived from the provider's note target through the
                        // converter, not passed on as it is.
                        commonEventBuilder.setSortType(TrackBuilder.Converter.toNoteSort(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getNoteTarget()));
                        return Unit.INSTANCE;
                    }
                });
                builder.track();
            }
        }
    }

    /**
     * Counterpart to trackPageView: it sends only while a page view is open, so an end with no
     * view before it, or a second end, sends nothing.
     */
    public final void trackPageEnd() {
        if (this.dataHelper != null) {
            if (this.pageViewTime != 0L) {
                ErrorReporter.logMessage("note filter track page end");
                TrackEventBuilder builder = new TrackEventBuilder();
                builder.withEvent(PageEndTrack.INSTANCE);
                builder.withPage(new Function1<PageEventBuilder, Unit>() {
                    @Override
                    public Unit invoke(PageEventBuilder pageEventBuilder) {
                        Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                        pageEventBuilder.setPageType(PageType.search_result_notes);
                        pageEventBuilder.setSource(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchSource());
                        // The duration is elapsed milliseconds narrowed to int; with a view
                        // stamped at 1000 and this block run at 4500, it sends 3500.
                        pageEventBuilder.setDuration((int)(System.currentTimeMillis() - NoteFilterTracker.getPageViewTime(NoteFilterTracker.this)));
                        return Unit.INSTANCE;
                    }
                });
                builder.withCommonEvent(new Function1<CommonEventBuilder, Unit>() {
                    @Override
                    public Unit invoke(CommonEventBuilder commonEventBuilder) {
                        Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
                        commonEventBuilder.setSessionId(SessionManager.instance.getSessionId());
                        commonEventBuilder.setSearchId(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchId());
                        commonEventBuilder.setWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchInfo()));
                        commonEventBuilder.setSortType(TrackBuilder.Converter.toNoteSort(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getNoteTarget()));
                        return Unit.INSTANCE;
                    }
                });
                builder.track();
                // Clearing the stamp closes the page, so the next trackPageView is accepted and a
                // repeated end is ignored; the reset comes after track(), so the duration block
                // still sees the start time if it runs inside track().
                this.pageViewTime = 0L;
            }
        }
    }

    /**
     * Must be called before any tracking: the page methods do nothing while no provider is set,
     * and the filter methods' blocks throw through getDataHelper.
     */
    public final void setDataHelper(NoteFilterDataProvider trackDataHelper) {
        Intrinsics.checkParameterIsNotNull(trackDataHelper, "trackDataHelper");
        this.dataHelper = trackDataHelper;
    }

    /**
     * Sends a filter-done event whose end type is chosen from actionType.
     */
    public final void trackFilterClick(String actionType) {
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        AdEndType endType;
        // Matches only the three ActionTypes strings; any other value falls through to
        // UNRECOGNIZED, and the event is still sent.
        if (Intrinsics.areEqual(actionType, ACTION_CLICK_BLANK)) {
            endType = AdEndType.update_filter_by_click_blank_space;
        } else if (Intrinsics.areEqual(actionType, ACTION_CLICK_FILTER)) {
            endType = AdEndType.update_filter_by_click_filter;
        } else if (Intrinsics.areEqual(actionType, ACTION_SLIDE_RIGHT)) {
            endType = AdEndType.update_filter_by_slide_to_right;
        } else {
            endType = AdEndType.UNRECOGNIZED;
        }

        TrackEventBuilder builder = new TrackEventBuilder();
        // A new FilterDoneTrack is built on each call because it carries the end type chosen
        // above.
        builder.withEvent(new FilterDoneTrack(endType));
        // Unlike the page methods, this method does not check dataHelper; these blocks read it
        // through getDataHelper, which throws if it was never set.
        builder.withPage(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setSource(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchSource());
                pageEventBuilder.setPageType(PageType.search_result_notes);
                return Unit.INSTANCE;
            }
        });
        builder.withCommonEvent(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder commonEventBuilder) {
                Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
                commonEventBuilder.setSearchId(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchId());
                commonEventBuilder.setWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchInfo()));
                commonEventBuilder.setSessionId(SessionManager.instance.getSessionId());
                commonEventBuilder.setSortType(TrackBuilder.Converter.toNoteSort(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getNoteTarget()));
                // The keyword is sent as a single-element list holding the provider's current
                // keyword.
                ArrayList<String> keywords = new ArrayList<>();
                keywords.add(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchKeyword());
                commonEventBuilder.setKeywords(keywords);
                return Unit.INSTANCE;
            }
        });
        builder.track();
    }

    /**
     * Sends a filter-reset event with the same page and common fields as trackFilterClick,
     * including the keyword list, but with no end type.
     */
    public final void trackFilterReset() {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withEvent(FilterResetTrack.INSTANCE);
        builder.withPage(new Function1<PageEventBuilder, Unit>() {
            @Override
            public Unit invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setSource(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchSource());
                pageEventBuilder.setPageType(PageType.search_result_notes);
                return Unit.INSTANCE;
            }
        });
        builder.withCommonEvent(new Function1<CommonEventBuilder, Unit>() {
            @Override
            public Unit invoke(CommonEventBuilder commonEventBuilder) {
                Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
                commonEventBuilder.setSearchId(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchId());
                commonEventBuilder.setWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchInfo()));
                commonEventBuilder.setSessionId(SessionManager.instance.getSessionId());
                commonEventBuilder.setSortType(TrackBuilder.Converter.toNoteSort(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getNoteTarget()));
                ArrayList<String> keywords = new ArrayList<>();
                keywords.add(NoteFilterTracker.getDataHelper(NoteFilterTracker.this).getSearchKeyword());
                commonEventBuilder.setKeywords(keywords);
                return Unit.INSTANCE;
            }
        });
        builder.track();
    }

    static {
        // The action values are fixed here; callers should get them through actionTypes so that
        // the comparisons in trackFilterClick match.
        ACTION_CLICK_BLANK = "1";
        ACTION_CLICK_FILTER = "2";
        ACTION_SLIDE_RIGHT = "3";
    }

    /**
     * Stateless holder whose getters return the static action strings; the marker constructor only
     * delegates to the no-argument one.
     */
    public static final class ActionTypes {

        public ActionTypes() {}

        public ActionTypes(DefaultConstructorMarker marker) {
            this();
        }

        public final String getClickBlankAction() {
            return NoteFilterTracker.ACTION_CLICK_BLANK;
        }

        public final String getClickFilterAction() {
            return NoteFilterTracker.ACTION_CLICK_FILTER;
        }

        public final String getSlideRightAction() {
            return NoteFilterTracker.ACTION_SLIDE_RIGHT;
        }

    }
}
