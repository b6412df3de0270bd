/*
 * Reports user activity on a native landing page as tracking events, each built from a fresh
 * TrackEventBuilder and sent immediately. Page, ad and track identifiers live in static fields
 * that startSession fills after clearing every field through reset; each send method then copies
 * them into the event's ad detail. Scroll progress is gathered between sendPageView and
 * sendPageEnd: updateMaxDepth and updateLastItem keep the deepest position and an item id, and
 * sendPageEnd reports them with the time elapsed since sendPageView. Because all state is static,
 * every caller shares one session, and a new startSession discards the previous one.
 */
package ads.tracking;

import android.text.TextUtils;

import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.ActionType;
import app.track.event.model.PageType;
import app.track.event.model.TargetType;

/**
 * Singleton holder of a single tracking session; its methods are instance methods but read and
 * write only static state.
 */
public final class AdvertTracker {

    public static final AdvertTracker INSTANCE = new AdvertTracker();

    /**
     * Session identifiers copied into every event's ad detail; they stay null until startSession
     * runs.
     */
    public static String pageId;
    public static String adId;
    public static String trackId;
    /**
     * Deepest position reached on the page; -1 means no position yet, and sendPageEnd reports it
     * as the string "-1" in that case.
     */
    public static int maxDepth = -1;

    /**
     * Item id recorded by updateLastItem at the current maximum depth; null until the first such
     * call, and sent as the item id on page end.
     */
    public static String lastItemId;
    /**
     * Highest depth for which lastItemId has been recorded; reset to -1 whenever maxDepth grows,
     * so the next updateLastItem call with any depth of zero or more is accepted.
     */
    public static int maxDepthIndex = -1;

    /**
     * Wall-clock millis set by sendPageView; zero after reset.
     */
    public static long startTime;

    /**
     * Returns every field to its empty value, so identifiers, depth tracking and timing all start
     * fresh.
     */
    public final void reset() {
        pageId = null;
        adId = null;
        trackId = null;
        maxDepth = -1;
        lastItemId = null;
        maxDepthIndex = -1;
        startTime = 0;
    }

    // A deeper position starts a new search for the last item seen at that depth.
    public final void updateMaxDepth(int depth) {
        if (depth > maxDepth) {
            maxDepth = depth;
            maxDepthIndex = -1;
        }
    }

    /**
     * Keeps the id only when depth is above maxDepthIndex. Example: after updateMaxDepth(3),
     * updateLastItem(3, "a") stores "a" and sets the index to 3; a later updateLastItem(2, "b") is
     * ignored because 3 is not below 2.
     */
    public final void updateLastItem(int depth, @NotNull String id) {
        if (maxDepthIndex < depth) {
            maxDepthIndex = depth;
            lastItemId = id;
        }
    }

    /**
     * Must run before the send methods, otherwise their events carry null identifiers; the reset
     * also drops depth and timing from any earlier session.
     */
    public final void startSession(@NotNull String pageId, @NotNull String adId, @NotNull String trackId) {
        this.reset();
        // These assignments write the static fields, since the parameters shadow them.
        this.pageId = pageId;
        this.adId = adId;
        this.trackId = trackId;
    }

    /**
     * Each builder callback is a Kotlin function type, so the Java lambdas must return
     * Unit.INSTANCE. The button id is used both as the item id and as the click source.
     */
    public final void sendButtonClick(@NotNull final String buttonId,
                                      @NotNull final String buttonText,
                                      @NotNull final String buttonResource,
                                      final int position) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setItemId(buttonId);
            detailBuilder.setItemText(buttonText);
            detailBuilder.setItemResource(buttonResource);
            detailBuilder.setPageId(pageId);
            detailBuilder.setPosition(String.valueOf(position));
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            return Unit.INSTANCE;
        });
        eventBuilder.withClickSource(clickSourceBuilder -> {
            clickSourceBuilder.setSourceId(buttonId);
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setTargetType(TargetType.channel_tab_target);
            adTargetBuilder.setActionType(ActionType.click);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

    /**
     * Same event shape as sendButtonClick except for the impression action, and the text is
     * normalised before use.
     */
    public final void sendButtonImpression(@NotNull final String buttonId,
                                           @NotNull String buttonText,
                                           @NotNull final String buttonResource,
                                           final int position) {
        final String text;
        // TextUtils.isEmpty is true for null as well as "", so both are sent as the literal
        // "empty"; the click event sends the text unchanged.
        if (TextUtils.isEmpty(buttonText)) {
            text = "empty";
        } else {
            text = buttonText;
        }
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setItemId(buttonId);
            detailBuilder.setItemText(text);
            detailBuilder.setItemResource(buttonResource);
            detailBuilder.setPageId(pageId);
            detailBuilder.setPosition(String.valueOf(position));
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            return Unit.INSTANCE;
        });
        eventBuilder.withClickSource(clickSourceBuilder -> {
            clickSourceBuilder.setSourceId(buttonId);
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setTargetType(TargetType.channel_tab_target);
            adTargetBuilder.setActionType(ActionType.impression);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

    /**
     * Records a URL reached from the page, carrying only the session identifiers in the ad detail
     * and the URL as extra info.
     */
    public final void sendUrlEvent(@NotNull final String url, final boolean flag) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setPageId(pageId);
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            return Unit.INSTANCE;
        });
        eventBuilder.withExtraInfo(extraInfoBuilder -> {
            extraInfoBuilder.setUrl(url);
            return Unit.INSTANCE;
        });
        eventBuilder.withClickSource(clickSourceBuilder -> {
            // The boolean is encoded as "1" for true and "0" for false in the click source.
            clickSourceBuilder.setFlag(flag ? "1" : "0");
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setTargetType(TargetType.ads_target);
            adTargetBuilder.setActionType(ActionType.target_receive);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

    /**
     * Sends the page view without an item or target type, then starts the timer that sendPageEnd
     * measures against.
     */
    public final void sendPageView() {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setPageId(pageId);
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setActionType(ActionType.pageview);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
        // Reference point for the time spent on the page, reported on page end.
        startTime = System.currentTimeMillis();
    }

    /**
     * Summarises the visit: the deepest position and the item recorded at it, plus the time on the
     * page.
     */
    public final void sendPageEnd() {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setPageId(pageId);
            detailBuilder.setItemId(lastItemId);
            // Position here is the maximum depth rather than a single item's position, so it is
            // "-1" when no depth was recorded.
            detailBuilder.setPosition(String.valueOf(maxDepth));
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            // The millisecond difference is narrowed to int; startTime is zero unless sendPageView
            // has run since the last reset.
            pageEventBuilder.setElapsedTime((int) (System.currentTimeMillis() - startTime));
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setActionType(ActionType.page_end);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

    /**
     * Reports a video starting by itself, identified by its id and position on the page.
     */
    public final void sendVideoAutoplayEvent(@NotNull final String id, final int position) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setItemId(id);
            detailBuilder.setPageId(pageId);
            detailBuilder.setPosition(String.valueOf(position));
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setTargetType(TargetType.ads_target);
            adTargetBuilder.setActionType(ActionType.video_autoplay);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

    /**
     * Like the autoplay event but also carries the played duration as a string, for example 4500
     * becomes "4500".
     */
    public final void sendVideoPauseEvent(@NotNull final String id, final int position, final long duration) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setItemId(id);
            detailBuilder.setPageId(pageId);
            detailBuilder.setPosition(String.valueOf(position));
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            detailBuilder.setDuration(String.valueOf(duration));
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setTargetType(TargetType.ads_target);
            adTargetBuilder.setActionType(ActionType.video_pause);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

    /**
     * Same fields as sendVideoPauseEvent; only the video_stop action type differs.
     */
    public final void sendVideoStopEvent(@NotNull final String id, final int position, final long duration) {
        TrackEventBuilder eventBuilder = new TrackEventBuilder();
        eventBuilder.withAdDetail(detailBuilder -> {
            detailBuilder.setItemId(id);
            detailBuilder.setPageId(pageId);
            detailBuilder.setPosition(String.valueOf(position));
            detailBuilder.setAdId(adId);
            detailBuilder.setTrackId(trackId);
            detailBuilder.setDuration(String.valueOf(duration));
            return Unit.INSTANCE;
        });
        eventBuilder.withPageEvent(pageEventBuilder -> {
            pageEventBuilder.setPageType(PageType.Native_landing_page);
            return Unit.INSTANCE;
        });
        eventBuilder.withAdTarget(adTargetBuilder -> {
            adTargetBuilder.setTargetType(TargetType.ads_target);
            adTargetBuilder.setActionType(ActionType.video_stop);
            return Unit.INSTANCE;
        });
        eventBuilder.send();
    }

}
