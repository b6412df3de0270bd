/*
 * Sends tracking events for a goods vendor list page through TrackEventBuilder. Callers set the
 * page id with setId and the start time with markStartTime. trackPageView, trackClick and
 * trackPageLeave each build a new event, add configuration lambdas for the page, target and id
 * sections, and send it with track(). The page id and start time are shared state that the inner
 * lambdas read when the builder invokes them, so both should be set before tracking.
 */
package sku.vendor.list;

import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.AdTrackBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.TargetType;
import app.track.event.model.UserIdTrackBuilder;

public final class VendorTracker {
    /**
     * Empty until setId is called, so page events built before then carry an empty id.
     */
    public String id = "";
    /**
     * Zero until markStartTime is called; trackPageLeave measures its duration from this value.
     */
    public long startTimeMillis;

    public final void markStartTime() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    public final void setId(String str) {
        this.id = str;
    }

    /**
     * Events built here carry the current id and the spv_goods_list page type; trackPageLeave
     * makes its own builder because its page section also needs a duration.
     */
    public final TrackEventBuilder createTrackerBuilder() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.withPageEvent(new PageTypeAction());
        return trackEventBuilder;
    }

    public final void trackPageView() {
        TrackEventBuilder createTrackerBuilder = createTrackerBuilder();
        // PageViewAction captures nothing, so one shared instance serves every page view.
        createTrackerBuilder.withAdTarget(PageViewAction.instance);
        createTrackerBuilder.track();
    }

    public final void trackClick(TargetType targetType, String str) {
        // A click event gets the target type with the click action, the page id in the ad-track
        // section, and the given id in the user-id section.
        TrackEventBuilder createTrackerBuilder = createTrackerBuilder();
        createTrackerBuilder.withAdTarget(new TrackClickAction(targetType));
        createTrackerBuilder.withAdTrack(new AdTrackAction());
        createTrackerBuilder.withUserIdTrack(new SetTrackIdAction(str));
        createTrackerBuilder.track();
    }

    public final void trackPageLeave() {
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder();
        trackEventBuilder.withPageEvent(new PageLeaveAction());
        trackEventBuilder.withAdTarget(PageEndAction.instance);
        trackEventBuilder.track();
    }

    public static final class PageEndAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
        public static final PageEndAction instance = new PageEndAction();

        public PageEndAction() {
            // The argument 1 is the function's arity for Kotlin's Lambda base class, and the same
            // holds for each action class here.
            super(1);
        }

        @Override
        public final Unit invoke(AdTargetBuilder adTargetBuilder) {
            adTargetBuilder.setAction(ActionType.page_end);
            return Unit.INSTANCE;
        }
    }

    public static final class PageViewAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
        public static final PageViewAction instance = new PageViewAction();

        public PageViewAction() {
            super(1);
        }

        @Override
        public final Unit invoke(AdTargetBuilder adTargetBuilder) {
            adTargetBuilder.setAction(ActionType.pageview);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is an inner class rather than a static one so that it can read the tracker's id field
     * at the moment it is invoked.
     */
    final class PageTypeAction extends Lambda<Unit> implements Function1<PageEventBuilder, Unit> {
        PageTypeAction() {
            super(1);
        }

        @Override
        public final Unit invoke(PageEventBuilder pageEventBuilder) {
            pageEventBuilder.setId(VendorTracker.this.id);
            pageEventBuilder.setPageType(PageType.spv_goods_list);
            return Unit.INSTANCE;
        }
    }

    public static final class TrackClickAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
        public final TargetType $target;

        public TrackClickAction(TargetType targetType) {
            super(1);
            this.$target = targetType;
        }

        @Override
        public final Unit invoke(AdTargetBuilder adTargetBuilder) {
            adTargetBuilder.setTargetType(this.$target);
            adTargetBuilder.setAction(ActionType.click);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is inner for the same reason: it copies the tracker's current id into the ad-track
     * section.
     */
    public final class AdTrackAction extends Lambda<Unit> implements Function1<AdTrackBuilder, Unit> {
        AdTrackAction() {
            super(1);
        }

        @Override
        public final Unit invoke(AdTrackBuilder adTrackBuilder) {
            adTrackBuilder.setId(VendorTracker.this.id);
            return Unit.INSTANCE;
        }
    }

    public static final class SetTrackIdAction extends Lambda<Unit> implements Function1<UserIdTrackBuilder, Unit> {
        public final String $id;

        public SetTrackIdAction(String str) {
            super(1);
            this.$id = str;
        }

        @Override
        public final Unit invoke(UserIdTrackBuilder userIdTrackBuilder) {
            userIdTrackBuilder.setId(this.$id);
            return Unit.INSTANCE;
        }
    }

    public final class PageLeaveAction extends Lambda<Unit> implements Function1<PageEventBuilder, Unit> {
        PageLeaveAction() {
            super(1);
        }

        @Override
        public final Unit invoke(PageEventBuilder pageEventBuilder) {
            pageEventBuilder.setId(VendorTracker.this.id);
            pageEventBuilder.setPageType(PageType.spv_goods_list);
            // Example: markStartTime at 10000 ms and leaving at 13500 ms gives a duration of 3500;
            // the narrowing cast to int keeps only the low 32 bits of the difference.
            pageEventBuilder.setDuration((int) (System.currentTimeMillis() - VendorTracker.this.startTimeMillis));
            return Unit.INSTANCE;
        }
    }
}
