/*
 * Reports preview page events through TrackEventBuilder. Each report fills a page section from the
 * current trackData and an event section from a shared action object, then calls track. trackData
 * holds an empty id until setTrackData is called, and pageStartTime stays 0 until markPageStart.
 * Callers therefore mark the start before a page-end report to get a meaningful duration.
 */
package app.preview.inject;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.TrackEventBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewTrackHelper {

    /**
     * Placeholder with an empty goods id until the controller installs real data on attach.
     */
    public PreviewTrackData trackData = new PreviewTrackData("");

    public long pageStartTime;

    public static final PreviewTrackData access$getTrackData$p(PreviewTrackHelper $this) {
        return $this.trackData;
    }

    public static final long access$getPageStartTime$p(PreviewTrackHelper $this) {
        return $this.pageStartTime;
    }

    public final void markPageStart() {
        this.pageStartTime = System.currentTimeMillis();
    }

    public final void setTrackData(PreviewTrackData trackData) {
        Intrinsics.checkParameterIsNotNull(trackData, "trackData");
        this.trackData = trackData;
    }

    /**
     * Reports a page end with type spv_page, the goods id as page id and the time since
     * markPageStart as the duration.
     */
    public final void trackPageEnd() {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPage((Function1)(new Function1() {
            @Override
            public Object invoke(Object p1) {
                this.invoke((PageEventBuilder)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                $receiver.setPageType(PageType.spv_page);
                $receiver.setPageId(PreviewTrackHelper.access$getTrackData$p(PreviewTrackHelper.this).getGoodId());
                // The millisecond difference is narrowed to int, which holds spans up to
                // Integer.MAX_VALUE ms, about 24.8 days. For example, a start 1500 ms earlier
                // gives 1500; with a start of 0, the whole clock reading is narrowed instead.
                $receiver.setDuration((int)(System.currentTimeMillis() - PreviewTrackHelper.access$getPageStartTime$p(PreviewTrackHelper.this)));
            }
        }));
        builder.withEvent((Function1)PageEndAction.INSTANCE);
        builder.track();
    }

    /**
     * Reports an image page view with type spv_image_page and the goods id as page id, carrying no
     * duration.
     */
    public final void trackImagePageView() {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPage((Function1)(new Function1() {
            @Override
            public Object invoke(Object p1) {
                this.invoke((PageEventBuilder)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                $receiver.setPageType(PageType.spv_image_page);
                $receiver.setPageId(PreviewTrackHelper.access$getTrackData$p(PreviewTrackHelper.this).getGoodId());
            }
        }));
        builder.withEvent((Function1)PageViewAction.INSTANCE);
        builder.track();
    }
}
