/*
 * Turns user activity on the question answer detail page into tracking events built with
 * TrackEventBuilder and sent by track(). Every event starts from the page title given by the
 * PageTitleProvider and the question_detail_page type, then gets an action target such as
 * pageview, page_end, impression or click. markPageStart and trackPageEnd share startTime and two
 * flags, so a page_end event with its duration is sent at most once per started visit.
 * startExposure binds an ExposureTracker to the list's MultiTypeAdapter, and its callback sends a
 * question event and a note impression for each exposed answer row.
 */
package app.poi.answerdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureTracker;
import poi.model.PoiAnswerDetailItem;
import poi.question.contract.QuestionListTracker;
import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import app.track.event.model.ClickTarget;
import app.track.event.model.PageEvent;
import app.track.event.model.PageType;

public final class AnswerDetailTracker implements QuestionListTracker {
    /**
     * Source of the title written into every page event and click target built here.
     */
    public final PageTitleProvider dataHelper;
    /**
     * Null until startImpression finds a MultiTypeAdapter; it is kept after stopExposure so the
     * next startExposure can unbind it again before replacing it.
     */
    public ExposureTracker<Object> impressionTracker;
    /**
     * Together with isTracking this forms a two-state gate that is always flipped as a pair: ready
     * (true, false) after construction or trackPageEnd, and tracking (false, true) after
     * markPageStart.
     */
    public boolean isReady;
    public boolean isTracking;
    /**
     * Wall-clock milliseconds captured by markPageStart and read only when the page_end duration
     * is computed.
     */
    public long startTime;

    public AnswerDetailTracker(PageTitleProvider dataHelper) {
        Intrinsics.checkParameterIsNotNull(dataHelper, "dataHelper");
        this.dataHelper = dataHelper;
        this.isReady = true;
    }

    /**
     * Returns the same builder it was given, so each tracking method begins from identical page
     * data and can keep chaining.
     */
    public final TrackEventBuilder withPageInfo(TrackEventBuilder eventBuilder) {
        // Sets the page title and the question detail page type
        final class PageInfoAction extends Lambda<Unit> implements Function1<PageEvent.Builder, Unit> {
            PageInfoAction() {
                super(1);
            }

            @Override
            public Unit invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(getDataHelper().getTitle());
                builder.setPageType(PageType.question_detail_page);
                return Unit.INSTANCE;
            }
        }
        eventBuilder.withPageEvent(new PageInfoAction());
        return eventBuilder;
    }

    @Override
    public void startExposure(RecyclerView recyclerView) {
        // The old tracker is unbound before startImpression overwrites the field; otherwise it
        // would stay bound while this class no longer holds a reference to unbind it.
        ExposureTracker tracker = this.impressionTracker;
        if (tracker != null) {
            tracker.unbind();
        }
        // If the list has no MultiTypeAdapter, nothing new is bound and the old, already unbound
        // tracker stays in the field.
        startImpression(recyclerView);
    }

    @Override
    public void stopExposure() {
        ExposureTracker tracker = this.impressionTracker;
        if (tracker != null) {
            tracker.unbind();
        }
    }

    @Override
    public void markPageStart() {
        // A second call before trackPageEnd is ignored, so startTime keeps the time of the first
        // start.
        if (this.isReady) {
            this.isTracking = true;
            this.isReady = false;
            this.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void trackPageView() {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        withPageInfo(eventBuilder);
        eventBuilder.withAdTarget(PageViewAction.INSTANCE);
        eventBuilder.track();
    }

    @Override
    public void trackPageEnd() {
        // Without a prior markPageStart nothing is sent, and clearing the flags first makes a
        // repeated call a no-op.
        if (this.isTracking) {
            this.isTracking = false;
            this.isReady = true;
            TrackEventBuilder eventBuilder = new TrackEventBuilder();
            // Page info plus the time spent since markPageStart
            final class PageDurationAction extends Lambda<Unit> implements Function1<PageEvent.Builder, Unit> {
                PageDurationAction() {
                    super(1);
                }

                @Override
                public Unit invoke(PageEvent.Builder builder) {
                    Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                    builder.setPageType(PageType.question_detail_page);
                    builder.setTitle(getDataHelper().getTitle());
                    // Elapsed milliseconds, narrowed from long to int: a start of 1000 and a
                    // current time of 6500 give 5500; differences above Integer.MAX_VALUE wrap
                    // when narrowed.
                    builder.setDuration((int) (System.currentTimeMillis() - startTime));
                    return Unit.INSTANCE;
                }
            }
            eventBuilder.withPageEvent(new PageDurationAction());
            eventBuilder.withAdTarget(PageEndAction.INSTANCE);
            eventBuilder.track();
        }
    }

    /**
     * Sends a question impression (PageImpressionAction) with a 1-based position and the page
     * title as the click target; the exposure callback calls it for each exposed answer row.
     */
    public final void reportClick(int position) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        withPageInfo(eventBuilder);
        eventBuilder.withPosition(new ClickPositionAction(position));
        final class ClickTargetAction extends Lambda<Unit> implements Function1<ClickTarget.Builder, Unit> {
            ClickTargetAction() {
                super(1);
            }

            @Override
            public Unit invoke(ClickTarget.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(getDataHelper().getTitle());
                return Unit.INSTANCE;
            }
        }
        eventBuilder.withClickTarget(new ClickTargetAction());
        eventBuilder.withAdTarget(PageImpressionAction.INSTANCE);
        eventBuilder.track();
    }

    /**
     * isImpression picks the impression or click action on a note target; position 0 is sent as 1,
     * and the related note fields come from data.
     */
    public final void trackNoteItem(PoiAnswerDetailItem data, int position, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        withPageInfo(eventBuilder);
        eventBuilder.withPosition(new ExposePositionAction(position));
        eventBuilder.withRelatedNote(new RelatedNoteAction(data));
        eventBuilder.withAdTarget(new ImpressionOrClickAction(isImpression));
        eventBuilder.track();
    }

    /**
     * isQuestionUser picks both the user id and the display style: true gives the asker's id with
     * user_in_question_asker, and false gives the answerer's id with user_in_question_answer.
     */
    public final void trackUserItem(PoiAnswerDetailItem data, boolean isQuestionUser) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        withPageInfo(eventBuilder);
        final class ClickTargetAction extends Lambda<Unit> implements Function1<ClickTarget.Builder, Unit> {
            ClickTargetAction() {
                super(1);
            }

            @Override
            public Unit invoke(ClickTarget.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(getDataHelper().getTitle());
                return Unit.INSTANCE;
            }
        }
        eventBuilder.withClickTarget(new ClickTargetAction());
        eventBuilder.withUser(new UserIdAction(isQuestionUser, data));
        eventBuilder.withAdTarget(new UserRoleAction(isQuestionUser));
        eventBuilder.track();
    }

    /**
     * Binds nothing and leaves impressionTracker unchanged when recyclerView is null or its
     * adapter is not a MultiTypeAdapter.
     */
    public final void startImpression(final RecyclerView recyclerView) {
        Object obj;
        RecyclerView.Adapter adapter;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        if (!(adapter instanceof MultiTypeAdapter)) {
            obj = null;
        } else {
            obj = adapter;
        }
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) obj;
        if (multiTypeAdapter != null) {
            ExposureTracker tracker = new ExposureTracker(recyclerView);
            tracker.setDelay(200L);
            tracker.setVisibilityCheck(ImpressionVisibilityPredicate.INSTANCE);
            // Exposures are keyed by the row's question id, or by a class-name string for other
            // rows.
            tracker.setIdProvider(new QuestionIdProvider(multiTypeAdapter));
            // Reports the question and the answer note when an answer item becomes visible
            final class ItemClickListener extends Lambda<Unit> implements Function2<Integer, View, Unit> {
                ItemClickListener() {
                    super(2);
                }

                @Override
                public Unit invoke(Integer position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    // getOrNull yields null for a position no longer in the adapter's items, so
                    // stale exposures send nothing; non-answer rows are skipped the same way.
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position);
                    if (item instanceof PoiAnswerDetailItem) {
                        reportClick(position);
                        trackNoteItem((PoiAnswerDetailItem) item, position, true);
                    }
                    return Unit.INSTANCE;
                }
            }
            tracker.setOnExposure(new ItemClickListener());
            // The field is set before bind so that stopExposure and a later startExposure can
            // reach this tracker.
            this.impressionTracker = tracker;
            ExposureTracker it = this.impressionTracker;
            if (it != null) {
                it.bind();
            }
        }
    }

    public final PageTitleProvider getDataHelper() {
        return this.dataHelper;
    }
}
