/*
 * Sends one page-view event and one matching page-end event per visit to the sku search page,
 * filling keyword, filters and search details from SkuSearchParams. setDataHelper must be called
 * first, because until then both track methods return at once. pageViewTime pairs the calls:
 * trackPageView fires only while it is zero and records the start, and trackPageEnd fires only
 * while it is non-zero, then reports the elapsed time and resets it. Because of this, repeated
 * calls of either method are ignored until the other one runs. Purchasable params are reported
 * under the onebox page type with keyword and session only; all others are reported as search
 * result pages that also carry the word source, source and search id.
 */
package sku.page.track;

import lanbevio.search.core.SessionManager;
import search.helpers.ErrorReporter;
import search.brandzone.track.SearchTracker;
import search.brandzone.track.ExtraParamHelper;
import app.search.goods.sku.SkuSearchParams;
import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageType;
import kotlin.collections.CollectionsKt;

/**
 * Records the page view and page end events of the sku search page.
 */
public final class SkuPageTracker {

    /**
     * Start of the open visit in epoch milliseconds; zero means no view is open.
     */
    public long pageViewTime = 0;

    /**
     * Null until setDataHelper runs; the lambdas below read it while each event is being built.
     */
    public SkuSearchParams dataHelper;

    public final void setDataHelper(SkuSearchParams trackDataHelper) {
        Intrinsics.checkParameterIsNotNull(trackDataHelper, "trackDataHelper");
        dataHelper = trackDataHelper;
    }

    public final void trackPageView() {
        if (dataHelper == null) {
            return;
        }

        if (pageViewTime != 0L) {
            return;
        }
        ErrorReporter.logMessage("sku page view");
        // Recording the start before building the event marks the visit as open, which is what
        // lets trackPageEnd proceed.
        pageViewTime = System.currentTimeMillis();
        if( dataHelper.isPurchaseable() ) {
            TrackEventBuilder trackEventBuilder =  new TrackEventBuilder();
            trackEventBuilder.withPage(page -> {
                page.setPageType(PageType.search_onebox_spvs_page);
                page.setFilters(dataHelper.getFilters());
                return Unit.INSTANCE;
            });
            trackEventBuilder.withSearchTarget(target -> {
                target.setKeyword(dataHelper.getKeyword());
                target.setSessionId(SessionManager.getSessionId());
                return Unit.INSTANCE;
            });
            trackEventBuilder.withEvent(OneboxPageView.INSTANCE);
            trackEventBuilder.track();
        } else {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withEvent(ResultPageView.INSTANCE);
            trackEventBuilder.withPage(page -> {
                page.setFilters(dataHelper.getFilters());
                page.setPageType(PageType.search_result_spvs);
                return Unit.INSTANCE;
            });
            trackEventBuilder.withSearchTarget(target -> {
                target.setKeyword(dataHelper.getKeyword());
                // The word source is derived from the sort type, not from how the keyword was
                // entered.
                target.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                target.setSessionId(SessionManager.getSessionId());
                target.setSource(ExtraParamHelper.toTrackSource(dataHelper.getSource()));
                // A one-element list holding the current search id.
                target.setSearchIds(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            });
            trackEventBuilder.track();
        }
    }

    public final void trackPageEnd() {
        if (dataHelper == null) {
            return;
        }

        if (pageViewTime == 0L) {
            return;
        }
        ErrorReporter.logMessage("sku page end");
        // The branch is chosen again here, so the end event follows the params as they are at end
        // time, not at view time.
        if( dataHelper.isPurchaseable() ) {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withPage(page -> {
                page.setPageType(PageType.search_onebox_spvs_page);
                page.setFilters(dataHelper.getFilters());
                // Elapsed time since the view, e.g. a view at 1000 and an end at 4500 give 3500
                // ms.
                page.setDurationMs((int) (System.currentTimeMillis() - pageViewTime));
                return Unit.INSTANCE;
            });
            trackEventBuilder.withSearchTarget(target -> {
                target.setSessionId(SessionManager.getSessionId());
                target.setKeyword(dataHelper.getKeyword());
                return Unit.INSTANCE;
            });
            trackEventBuilder.withEvent(OneboxPageEnd.INSTANCE);
            trackEventBuilder.track();
        }else {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withEvent(ResultPageEnd.INSTANCE);
            trackEventBuilder.withPage(page -> {
                page.setPageType(PageType.search_result_spvs);
                page.setFilters(dataHelper.getFilters());
                page.setDurationMs((int) (System.currentTimeMillis() - pageViewTime));
                return Unit.INSTANCE;
            });
            trackEventBuilder.withSearchTarget(target -> {
                target.setKeyword(dataHelper.getKeyword());
                target.setSearchWordFrom(SearchTracker.INSTANCE.toSearchWordFrom(dataHelper.getSortType()));
                target.setSessionId(SessionManager.getSessionId());
                target.setSource(ExtraParamHelper.toTrackSource(dataHelper.getSource()));
                target.setSearchIds(CollectionsKt.listOf(dataHelper.getSearchId()));
                return Unit.INSTANCE;
            });
            trackEventBuilder.track();
        }
        // Resetting closes the visit, so the next trackPageView can open a new one.
        pageViewTime = 0L;
    }
}
