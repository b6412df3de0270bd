/*
 * Records search entry, page view and page exit tracking events, each assembled from several small
 * builder functions. startTracking and stopTracking form a pair guarded by the tracking flag, so
 * repeated calls send no duplicate events; start stores the time that the exit event later turns
 * into a duration. The page source in both view and exit events comes from the data helper's feed
 * source.
 */
package search.page;

import app.track.event.model.TrackEventBuilder;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class SearchEntryTracker {
    public final RecommendDataHelper dataHelper;
    /**
     * Milliseconds since the epoch at the last startTracking; zero until then, which
     * trackSearchExit treats as never started.
     */
    public long pageStartTime;
    public boolean tracking;

    public SearchEntryTracker(RecommendDataHelper dataHelper2) {
        Intrinsics.checkParameterIsNotNull(dataHelper2, "dataHelper");
        this.dataHelper = dataHelper2;
    }

    /**
     * The start time is set before the page view is sent and the flag after, so a second call
     * while tracking does nothing.
     */
    public final void startTracking() {
        if (!this.tracking) {
            this.pageStartTime = System.currentTimeMillis();
            trackPageView();
            this.tracking = true;
        }
    }

    /**
     * Sends the exit event once per start; pageStartTime is not cleared, and the next
     * startTracking overwrites it.
     */
    public final void stopTracking() {
        if (this.tracking) {
            trackSearchExit();
            this.tracking = false;
        }
    }

    /**
     * Sends one entry event combining the search_entry page type, the keyword from the activity's
     * intent, the take_screenshot action and the storage permission status.
     */
    public final void trackSearchEntry(XhsActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.withPage(SearchEntryAction.INSTANCE);
        trackEventBuilder.withCommonEvent(new IntentSourceAction(activity));
        trackEventBuilder.withAdTarget(ScreenshotAction.INSTANCE);
        trackEventBuilder.withPermission(new StoragePermissionAction(activity));
        trackEventBuilder.track();
    }

    public final void trackPageView() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.withAdTarget(PageViewAction.INSTANCE);
        trackEventBuilder.withPage(new PageViewEventAction());
        trackEventBuilder.withCommonEvent(PageViewTrackAction.INSTANCE);
        trackEventBuilder.track();
    }

    public final void trackSearchExit() {
        // Skipped when no start time has been recorded.
        if (this.pageStartTime != 0) {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
            trackEventBuilder.withAdTarget(PageEndAction.INSTANCE);
            trackEventBuilder.withPage(new PageExitTrackingAction());
            trackEventBuilder.withCommonEvent(SearchExitAction.INSTANCE);
            trackEventBuilder.track();
        }
    }

    public final class PageExitTrackingAction extends Lambda implements Function1 {
        public PageExitTrackingAction() {
            super(1);
        }

        @Override
        public Object invoke(Object pageEventBuilder) {
            invoke((PageEventBuilder) pageEventBuilder);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEventBuilder receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            receiver.setPageType(PageType.search_entry);
            // Duration is now minus the start time, cast to int: started at 1,000 and ended at
            // 6,500 gives 5,500 ms; gaps above Integer.MAX_VALUE ms wrap.
            receiver.setDuration((int) (System.currentTimeMillis() - SearchEntryTracker.this.pageStartTime));
            receiver.setSource(SearchEntryTracker.this.dataHelper.getPageType() == FeedSource.STORE_FEED ? "store" : "community");
        }
    }

    public final class PageViewEventAction extends Lambda implements Function1 {
        public PageViewEventAction() {
            super(1);
        }

        @Override
        public Object invoke(Object pageEventBuilder) {
            invoke((PageEventBuilder) pageEventBuilder);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEventBuilder receiver) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            receiver.setPageType(PageType.search_entry);
            // Only STORE_FEED maps to store; any other source, including null, is labelled
            // community.
            receiver.setSource(SearchEntryTracker.this.dataHelper.getPageType() == FeedSource.STORE_FEED ? "store" : "community");
        }
    }
}
