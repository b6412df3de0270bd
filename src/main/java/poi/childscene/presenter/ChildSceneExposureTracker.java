/*
 * Sends the child scene list's tracking events: page view, page end with time spent, and item
 * impressions reported by an ExposureTracker bound to the RecyclerView. Page view and item events
 * get their page part, title and project page type, from decorateTrack. Page end builds its own
 * page part. The isPaused and isTracking flags pair markPageStart with trackPageEnd, so a page
 * must start before it can end and end before it can start again. startExposure stops any earlier
 * ExposureTracker before binding a new one.
 */
package poi.childscene.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureTracker;
import poi.model.ChildSenseItem;
import poi.question.contract.QuestionListTracker;
import app.track.event.model.TrackEventBuilder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class ChildSceneExposureTracker implements QuestionListTracker {
    public final ChildSceneTitleSource dataHelper;
    public ExposureTracker<Object> exposureTracker;
    /**
     * Starts true so the first markPageStart records a start time. isTracking starts false, so
     * trackPageEnd before any markPageStart sends nothing.
     */
    public boolean isPaused = true;
    public boolean isTracking;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at the last accepted markPageStart.
     */
    public long startTime;

    public ChildSceneExposureTracker(ChildSceneTitleSource childSceneTitleSource) {
        Intrinsics.checkParameterIsNotNull(childSceneTitleSource, "dataHelper");
        this.dataHelper = childSceneTitleSource;
    }

    /**
     * Static accessor through which QuestionPageBuilder reads startTime.
     */
    public static final long getStartTime(ChildSceneExposureTracker tracker) {
        return tracker.startTime;
    }

    public final ChildSceneTitleSource getDataHelper() {
        return this.dataHelper;
    }

    /**
     * Adds the page part, the title from dataHelper plus the project page type, to the given
     * builder. It returns the same builder so calls can chain.
     */
    public final TrackEventBuilder decorateTrack(TrackEventBuilder trackEventBuilder) {
        final class PoiProjectPageBuilder extends Lambda implements Function1 {
            public PoiProjectPageBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object builder) {
                invoke((PageEventBuilder) builder);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder pageEventBuilder) {
                Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                pageEventBuilder.setTitle(ChildSceneExposureTracker.this.getDataHelper().getTitle());
                pageEventBuilder.setPageType(PageType.tag_poi_project_page);
            }
        }
        trackEventBuilder.withPage(new PoiProjectPageBuilder());
        return trackEventBuilder;
    }

    /**
     * Sends one item event. position is the zero-based adapter position, which
     * PageNumberTrackAction reports plus one. isImpression picks impression over click, and the
     * exposure callback in bindExposure always passes true.
     */
    public final void trackItemEvent(ChildSenseItem childSenseItem, int position, boolean isImpression) {
        Intrinsics.checkParameterIsNotNull(childSenseItem, "data");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        decorateTrack(trackEventBuilder);
        trackEventBuilder.withIndex(new PageNumberTrackAction(position));
        trackEventBuilder.withPoiTarget(new CategoryTrackAction(childSenseItem));
        trackEventBuilder.withEvent(new ImpressionTrackAction(isImpression));
        trackEventBuilder.track();
    }

    @Override
    public void stopExposure() {
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
    }

    @Override
    public void startExposure(RecyclerView recyclerView) {
        // The earlier tracker is stopped before a new one is bound, so a repeated start does not
        // leave two trackers reporting the same list.
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.stop();
        }
        bindExposure(recyclerView);
    }

    public final void bindExposure(RecyclerView recyclerView) {
        Object obj;
        if (recyclerView != null) {
            obj = recyclerView.getAdapter();
        } else {
            obj = null;
        }
        // Only a MultiTypeAdapter can supply the items for keys and events. With a null
        // RecyclerView or any other adapter nothing is bound, and the field keeps its previous
        // tracker.
        if (!(obj instanceof MultiTypeAdapter)) {
            obj = null;
        }
        final MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) obj;
        if (multiTypeAdapter != null) {
            ExposureTracker exposureTracker = new ExposureTracker(recyclerView);
            // ExposureTracker gets a delay of 200, the half-visible check and keys from
            // PoiIdExtractor, which reads the same adapter items.
            exposureTracker.setDelay(200L);
            exposureTracker.setVisibilityCheck(HalfVisibleCheck.INSTANCE);
            exposureTracker.setKeyProvider(new PoiIdExtractor(multiTypeAdapter));
            final class ItemClickHandler extends Lambda implements Function2 {
                public ItemClickHandler() {
                    super(2);
                }

                @Override
                public Object invoke(Object position, Object view) {
                    invoke(((Number) position).intValue(), (View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(int position, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                    // getOrNull gives null for a position outside the current items, and rows that
                    // are not ChildSenseItem are skipped.
                    Object item = CollectionsKt.getOrNull(multiTypeAdapter.getItems(), position);
                    if (item instanceof ChildSenseItem) {
                        ChildSceneExposureTracker.this.trackItemEvent((ChildSenseItem) item, position, true);
                    }
                }
            }
            exposureTracker.setOnExposure(new ItemClickHandler());
            this.exposureTracker = exposureTracker;
            exposureTracker = this.exposureTracker;
            if (exposureTracker != null) {
                exposureTracker.start();
            }
        }
    }

    @Override
    public void trackPageEnd() {
        // Runs only after markPageStart. Clearing isTracking and setting isPaused means a second
        // call sends nothing and the next markPageStart restarts the timer.
        if (this.isTracking) {
            this.isTracking = false;
            this.isPaused = true;
            // Duration example: a startTime of 10000 and an end at 13500 give 3500 ms, narrowed to
            // int.
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            final class QuestionPageBuilder extends Lambda implements Function1 {
                public QuestionPageBuilder() {
                    super(1);
                }

                @Override
                public Object invoke(Object builder) {
                    invoke((PageEventBuilder) builder);
                    return Unit.INSTANCE;
                }

                public final void invoke(PageEventBuilder pageEventBuilder) {
                    Intrinsics.checkParameterIsNotNull(pageEventBuilder, "$receiver");
                    // Page end uses its own builder, with the same project page type as the page
                    // view from decorateTrack.
                    pageEventBuilder.setPageType(PageType.tag_poi_project_page);
                    pageEventBuilder.setTitle(ChildSceneExposureTracker.this.getDataHelper().getTitle());
                    // time spent on the page since markPageStart()
                    pageEventBuilder.setDuration((int) (System.currentTimeMillis() - ChildSceneExposureTracker.getStartTime(ChildSceneExposureTracker.this)));
                }
            }
            trackEventBuilder.withPage(new QuestionPageBuilder());
            trackEventBuilder.withEvent(PageEndTrackAction.INSTANCE);
            trackEventBuilder.track();
        }
    }

    @Override
    public void markPageStart() {
        // Ignored unless paused, so repeated calls while the page is open keep the first start
        // time.
        if (this.isPaused) {
            this.isTracking = true;
            this.isPaused = false;
            this.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void trackPageView() {
        // Not gated by the pause flags, so each call sends a page view.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        decorateTrack(trackEventBuilder);
        trackEventBuilder.withEvent(PageViewTrackAction.INSTANCE);
        trackEventBuilder.track();
    }
}
