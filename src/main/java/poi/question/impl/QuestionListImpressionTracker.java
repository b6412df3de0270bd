/*
 * Sends tracking events for the question list page: item impressions, page views, and page-end
 * events with stay time. startExposure replaces any running ExposureTracker with one bound to the
 * RecyclerView's MultiTypeAdapter, which reports question items through trackQuestion.
 * markPageStart and trackPageEnd form a two-state cycle through isIdle and isTracking, so a page
 * end is sent only after a start. Every event carries the poi id from PoiInfoProvider as page id
 * and the question list page type.
 */
package poi.question.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.track.event.model.TrackEventBuilder;
import exposure.ExposureTracker;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import poi.model.PoiQuestionAndAnswerItem;
import poi.question.contract.QuestionListTracker;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class QuestionListImpressionTracker implements QuestionListTracker {

    /**
     * True when no page visit is open; markPageStart records a new start only in that state.
     */
    public boolean isIdle;
    /**
     * Wall-clock milliseconds at the last accepted markPageStart.
     */
    public long pageStartTime;
    /**
     * True between an accepted markPageStart and the next trackPageEnd.
     */
    public boolean isTracking;
    /**
     * Current tracker; null until bindExposure finds a MultiTypeAdapter.
     */
    public ExposureTracker<Object> exposureHelper;
    public final PoiInfoProvider dataHelper;

    /**
     * Fills the page part of an event with the poi id and the question list page type, then
     * returns the same builder for chaining.
     */
    public final TrackEventBuilder applyPageInfo(TrackEventBuilder builder) {

        class PageTrackFiller extends Lambda implements Function1 {

            PageTrackFiller() {
                super(1);
            }

            @Override
            public Object invoke(Object page) {
                invoke((PageEventBuilder) page);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder page) {
                Intrinsics.checkParameterIsNotNull(page, "$receiver");
                page.setPageId(QuestionListImpressionTracker.this.getDataHelper().getPoiId());
                page.setPageType(PageType.question_list_page);
            }
        }
        builder.withPage(new PageTrackFiller());
        return builder;
    }

    @Override
    public void stopExposure() {
        ExposureTracker<Object> exposureTracker = this.exposureHelper;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
    }

    /**
     * Stops the current tracker first. If the new RecyclerView has no MultiTypeAdapter, the
     * stopped tracker stays in the field and no new one starts.
     */
    @Override
    public void startExposure(RecyclerView recyclerView) {
        ExposureTracker<Object> exposureTracker = this.exposureHelper;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
        bindExposure(recyclerView);
    }

    /**
     * Sends one event per call, combining page info, the item's question id and list position, and
     * a question target marked as impression or click.
     */
    public final void trackQuestion(PoiQuestionAndAnswerItem data, int position, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        TrackEventBuilder builder = new TrackEventBuilder();
        applyPageInfo(builder);
        builder.withItem(new QuestionPositionFiller(data, position));
        builder.withAd(new ImpressionEventFiller(isImpression));
        builder.track();
    }

    @Override
    public void trackPageView() {
        TrackEventBuilder builder = new TrackEventBuilder();
        applyPageInfo(builder);
        builder.withAd(PageViewEventFiller.INSTANCE);
        builder.track();
    }

    /**
     * Does nothing when recyclerView is null or its adapter is not a MultiTypeAdapter.
     */
    public final void bindExposure(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter;
        MultiTypeAdapter multiAdapter;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        RecyclerView.Adapter<?> adapter2 = adapter;
        if (!(adapter2 instanceof MultiTypeAdapter)) {
            adapter2 = null;
        }
        multiAdapter = (MultiTypeAdapter) adapter2;
        if (multiAdapter != null) {
            class ItemExposureHandler extends Lambda<Unit> implements Function2<Integer, View, Unit> {
                ItemExposureHandler() {
                    super(2);
                }

                @Override
                public Unit invoke(Integer num, View view) {
                    invoke(num.intValue(), view);
                    return Unit.INSTANCE;
                }

                public final void invoke(int position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    // getOrNull gives null for a position outside the current items, so stale
                    // positions send nothing; rows of any type other than PoiQuestionAndAnswerItem
                    // are skipped too.
                    Object item = CollectionsKt.getOrNull(multiAdapter.getItems(), position);
                    if ((item instanceof PoiQuestionAndAnswerItem)) {
                        trackQuestion((PoiQuestionAndAnswerItem) item, position, true);
                    }
                }
            }

            // The interval, visibility check, id provider and exposure callback are all set before
            // start is called.
            ExposureTracker<Object> exposureTracker = new ExposureTracker<>(recyclerView);
            exposureTracker.setInterval(200L);
            exposureTracker.setVisibleChecker(HalfVisibleChecker.INSTANCE);
            exposureTracker.setIdProvider(new QuestionIdProvider(multiAdapter));
            exposureTracker.setOnExposure(new ItemExposureHandler());
            this.exposureHelper = exposureTracker;
            ExposureTracker<Object> exposureTracker2 = this.exposureHelper;
            if (exposureTracker2 != null) {
                exposureTracker2.start();
            }
        }
    }

    @Override
    public void markPageStart() {
        // A second call before trackPageEnd is ignored, so the first start time is kept.
        if (this.isIdle) {
            this.isTracking = true;
            this.isIdle = false;
            this.pageStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void trackPageEnd() {
        // With no prior markPageStart nothing is sent, and a repeated call sends nothing until the
        // next accepted start.
        if (this.isTracking) {
            this.isTracking = false;
            this.isIdle = true;
            TrackEventBuilder builder = new TrackEventBuilder();

            class PageLeaveFiller extends Lambda implements Function1 {
                PageLeaveFiller() {
                    super(1);
                }

                @Override
                public Object invoke(Object page) {
                    invoke((PageEventBuilder) page);
                    return Unit.INSTANCE;
                }

                public final void invoke(PageEventBuilder page) {
                    Intrinsics.checkParameterIsNotNull(page, "$receiver");
                    page.setPageType(PageType.question_list_page);
                    page.setPageId(QuestionListImpressionTracker.this.getDataHelper().getPoiId());
                    // Stay time is in milliseconds, cast to int. For example, a start at 1,000 and
                    // an end at 4,500 give 3,500.
                    page.setStayDuration((int) (System.currentTimeMillis() - QuestionListImpressionTracker.this.pageStartTime));
                }
            }

            builder.withPage(new PageLeaveFiller());
            builder.withAd(PageEndEventFiller.INSTANCE);
            builder.track();
        }
    }

    public final PoiInfoProvider getDataHelper() {
        return this.dataHelper;
    }

    public QuestionListImpressionTracker(PoiInfoProvider dataHelper) {
        Intrinsics.checkParameterIsNotNull(dataHelper, "dataHelper");
        this.dataHelper = dataHelper;
        // Starts idle, so the first markPageStart is accepted.
        this.isIdle = true;
    }
}
