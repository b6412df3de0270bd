/*
 * Builds and sends analytics events for one splash ad screen. Callers set the ad with setSplashAd
 * and then call onSplashShown. The ad supplies ids and URLs, and startTime becomes the base for
 * the duration in every later event. onTouchEvent keeps the last press position, which only user
 * actions carry. buildEvent fills a TrackEventBuilder through four builder functions that read
 * this shared state, and impressions and clicks also go to AdReporter when the ad enables
 * reporting.
 */
package app.ad.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.bean.SplashScheduledUrl;

import org.json.JSONException;
import org.json.JSONObject;

import ad.monitor.AdReporter;
import ad.splash.util.AdTrackReporter;
import app.track.event.model.TrackEventBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdDetailBuilder;
import app.track.event.model.AdEndType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.AdsType;
import app.track.event.model.ExtraInfoBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.TargetType;

public final class SplashAdTracker {

    public static final class Companion {
        public Companion() {}
    }

    public long startTime;
    public SplashAd splashAd;
    /**
     * -1 means no press has been seen yet, so a user action sent before any press reports -1, -1.
     */
    public int touchX = -1;
    public int touchY = -1;

    static {
        new Companion();
    }

    public final boolean isUserAction(ActionType action) {
        // Click, skip, mute and unmute count as user actions and carry touch coordinates;
        // impression, page end, ads end and screenshot do not.
        return (ActionType.click == action || ActionType.skip == action || ActionType.video_mute == action) ? true : ActionType.video_unmute == action;
    }

    /**
     * 构建埋点上报用的 trackEvent
     * @return trackEvent
     */
    public final TrackEventBuilder buildEvent(ActionType action, AdEndType endType) {
        // The four functions read this tracker's fields at the moment they are invoked.
        TrackEventBuilder trackEvent = new TrackEventBuilder();

        trackEvent.withPage(new pageInfoAction());

        trackEvent.withAdTarget(new adTargetAction(action, endType));

        trackEvent.withExtraInfo(new extraInfoAction(action));

        trackEvent.withAdDetail(new adDetailAction());

        return trackEvent;
    }

    /**
     * Fills in the page type, the ad id and the milliseconds since onSplashShown, truncated to
     * int.
     */
    private final class pageInfoAction extends Lambda<Unit> implements Function1<PageEventBuilder, Unit> {

        public pageInfoAction() {
            super(1);
        }

        @Override
        public Unit invoke(PageEventBuilder pageEventBuilder) {
            pageEventBuilder.setPageType(PageType.full_screen_ads_page);
            pageEventBuilder.setInstanceId((splashAd != null) ? splashAd.getId() : null);
            pageEventBuilder.setDuration((int) (System.currentTimeMillis() - startTime));
            return Unit.INSTANCE;
        }
    }

    /**
     * Copies the id, the track id and the resource type mapped through AdTrackReporter.toAdsType;
     * each of these is null when no ad is set.
     */
    private final class adDetailAction extends Lambda<Unit> implements Function1<AdDetailBuilder, Unit> {

        public adDetailAction() {
            super(1);
        }

        @Override
        public Unit invoke(AdDetailBuilder adDetailBuilder) {
            String trackId;
            String id;
            AdsType adsType;
            if (splashAd != null) {
                id = splashAd.getId();
            } else {
                id = null;
            }
            adDetailBuilder.setAdsId(id);
            if (splashAd != null) {
                trackId = splashAd.getTrackId();
            } else {
                trackId = null;
            }
            adDetailBuilder.setTrackId(trackId);
            if (splashAd != null) {
                adsType = AdTrackReporter.INSTANCE.toAdsType(splashAd.getResourceType());
            } else {
                adsType = null;
            }
            adDetailBuilder.setAdsType(adsType);
            return Unit.INSTANCE;
        }
    }

    private final class adTargetAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
        private ActionType action;
        private AdEndType endType;

        public adTargetAction(ActionType action, AdEndType adEndType) {
            super(1);
            this.action = action;
            this.endType = adEndType;
        }

        @Override
        public Unit invoke(AdTargetBuilder adTargetBuilder) {

            adTargetBuilder.setAction(action);

            // Only a page_end action with a non-null end type records that end type. onClick,
            // onAdsEnd and onSkip pass an end type together with other actions, so it is not set
            // for them. The target type is ads_target in both branches.
            if (adTargetBuilder.getAction() == ActionType.page_end && endType != null) {
                adTargetBuilder.setEndType(endType);
                adTargetBuilder.setTargetType(TargetType.ads_target);
            } else {
                adTargetBuilder.setTargetType(TargetType.ads_target);
            }

            if (isUserAction(action)) {
                adTargetBuilder.setTouchX(touchX);
                adTargetBuilder.setTouchY(touchY);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Impressions carry the fixed JSON {"test_control":1}. Every other action carries the URL
     * chosen as in SplashAdPresenterImpl.getResourceUri: the first scheduled URL in its time
     * window, otherwise the target URL, otherwise an empty string.
     */
    private final class extraInfoAction extends Lambda<Unit> implements Function1<ExtraInfoBuilder, Unit> {

        private ActionType action;

        public extraInfoAction(ActionType action) {
            super(1);
            this.action = action;
        }

        @Override
        public Unit invoke(ExtraInfoBuilder extraInfoBuilder) {
            String url;
            if (action == ActionType.impression) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("test_control", 1);
                } catch (JSONException e) {
                    // JSONException is checked and invoke cannot declare it, so it is rethrown as
                    // an unchecked exception.
                    throw new IllegalStateException(e);
                }
                url = jsonObject.toString();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                url = null;
                if (splashAd != null) {
                    Iterable<SplashScheduledUrl> scheduledUrls = splashAd.getScheduledUrls();
                    if (scheduledUrls != null) {
                        // 取当前时间处于投放时段内的第一个链接
                        SplashScheduledUrl matched = null;
                        for (SplashScheduledUrl splashScheduledUrl : scheduledUrls) {
                            if (splashScheduledUrl.getBeginTime() <= currentTimeMillis && currentTimeMillis <= splashScheduledUrl.getEndTime()) {
                                matched = splashScheduledUrl;
                                break;
                            }
                        }
                        if (matched != null) {
                            url = matched.getTargetUrl();
                        }
                    }
                }
                if (url == null && splashAd != null) {
                    url = splashAd.getTargetUrl();
                }
                if (url == null) {
                    url = "";
                }
            }
            extraInfoBuilder.setExtraInfo(url);
            return Unit.INSTANCE;
        }

    }

    public final void onSplashShown() {
        // Set before the impression is built, so that event's duration is near zero and later
        // events measure from this point.
        startTime = System.currentTimeMillis();
        TrackEventBuilder splashTrackEvent = buildEvent(ActionType.impression, null);
        splashTrackEvent.track();

        if (splashAd != null && splashAd.isReportEnabled()) {
            AdReporter.Companion companion = AdReporter.Companion;
            // An ad without an id is reported under an empty string.
            String id = splashAd != null ? splashAd.getId() : null;
            if (id == null) {
                id = "";
            }
            // Mask 4 leaves the third argument to its Kotlin default, so the null passed there is
            // not used.
            AdReporter.Companion.reportImpression$default(companion, id, "splash", null, 4, null);
        }
    }

    /**
     * Must be called before the other methods; until then ids come out null and URLs come out
     * empty.
     */
    public final void setSplashAd(SplashAd ads) {
        splashAd = ads;
    }

    /**
     * Sent as page_end, which makes this the only event that records its end type.
     */
    public final void onPageEnd(AdEndType endType) {
        buildEvent(ActionType.page_end, endType).track();
    }

    /**
     * isButton selects the click source position, button or screen, which is attached through
     * ClickSourceSetter.
     */
    public final void onClick(boolean isButton) {
        String position;
        if (isButton) {
            position = "button";
        } else {
            position = "screen";
        }
        TrackEventBuilder trackEvent = buildEvent(ActionType.click, AdEndType.page_end_by_click_ads);
        trackEvent.withClickSource(new ClickSourceSetter(position));
        trackEvent.track();

        if (splashAd != null && splashAd.isReportEnabled()) {
            AdReporter.Companion companion = AdReporter.Companion;
            String id = splashAd != null ? splashAd.getId() : null;
            if (id == null) {
                id = "";
            }
            AdReporter.Companion.reportClick$default(companion, id, "splash", null, 4, null);
        }
    }

    public final void onAdsEnd() {
        buildEvent(ActionType.ads_end, AdEndType.page_end_by_wait_end).track();
    }

    /**
     * true sends video_unmute and false sends video_mute; both carry the last press position.
     */
    public final void onVideoMuteChanged(boolean unmute) {
        ActionType action;
        if (unmute) {
            action = ActionType.video_unmute;
        } else {
            action = ActionType.video_mute;
        }
        buildEvent(action, null).track();
    }

    public final void onScreenshot() {
        TrackEventBuilder trackEvent = buildEvent(ActionType.take_screenshot, null);
        trackEvent.track();
    }

    public final void onSkip() {
        buildEvent(ActionType.skip, AdEndType.page_end_by_skip_ads).track();
    }

    /**
     * Records raw screen coordinates only for action 0, which is MotionEvent.ACTION_DOWN; a null
     * event is ignored.
     */
    public final void onTouchEvent(View view, MotionEvent event) {
        if (event != null) {
            if (event.getAction() == 0) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
            }
        }

    }
}
