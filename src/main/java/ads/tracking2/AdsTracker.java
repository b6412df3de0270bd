/*
 * Builds and sends ad tracking events for impressions, video progress and landing clicks, and
 * decides whether an ad's media counts as video or image. Each track method creates a fresh
 * TrackEventBuilder, attaches page, target and ad detail lambdas, then calls track(). reportAd
 * handles an ad being shown: it first reports to AdReporter when the ad is flagged for tracking,
 * then routes by ad type. The video detail builders call back into mediaTypeOf, so the reported
 * media type depends on network and cache state at that moment.
 */
package ads.tracking2;

import com.lorvodex.entities.ad.AdsInfo;
import com.lorvodex.entities.ad.ResourceInfo;
import com.lorvodex.utils.XYUtilsCenter;

import ad.cache.AdsResourceManager;
import ad.monitor.AdReporter;

import app.track.event.model.TrackEventBuilder;
import com.app.base.utils.DeviceUtil;

import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageType;

public final class AdsTracker {
    public static final ads.tracking2.AdsTracker INSTANCE = new ads.tracking2.AdsTracker();
    
    public final void reportAd(com.lorvodex.entities.ad.AdsInfo adsInfo) {
        // Fails fast on a null adsInfo before any reporting happens.
        Intrinsics.checkParameterIsNotNull(adsInfo, "adsInfo");
        if (adsInfo.isTracking()) {
            java.lang.String trackId = adsInfo.getTrackId();
            // The AdReporter impression needs a track id, so it is skipped when the id is null
            // even if tracking is on; the null arguments leave the reporter's other options at
            // their defaults.
            if (trackId != null) {
                AdReporter.Companion.reportImpression$default(AdReporter.Companion, trackId, null, null, 6, null);
            }
        }
        java.lang.String adsType = adsInfo.getAdsType();
        // adsType must not be null, because a switch on a null String throws NullPointerException;
        // any type other than banner and native_video sends no tracking event.
        switch (adsType) {
            case "banner": {
                trackBannerExp(adsInfo.getId(), adsInfo.getTrackId());
                break;
            }
            case "native_video": {
                java.lang.String id = adsInfo.getId();
                java.lang.String trackId = adsInfo.getTrackId();
                ResourceInfo videoInfo = adsInfo.getVideoInfo();
                java.lang.String url;
                // A missing video info or a missing URL becomes an empty string, which is passed
                // on to mediaTypeOf.
                if (videoInfo == null || (url = videoInfo.getUrl()) == null) {
                    url = "";
                }
                trackNativeEvent(id, trackId, url);
                break;
            }
            default:
                break;
        }
    }
    
    public final void trackBannerExp(java.lang.String adId, java.lang.String trackId) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withAdDetail(new BannerClickBuilder(trackId, adId));
        builder.withPage(FeedTargetSetter.INSTANCE);
        builder.withTarget(ImpressionTargetBuilder.INSTANCE);
        builder.track();
    }
    
    public final void trackNativeEvent(java.lang.String adId, java.lang.String trackId, java.lang.String videoUrl) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPage(NativeFeedSetter.INSTANCE);
        builder.withTarget(NativeImpressionBuilder.INSTANCE);
        builder.withAdDetail(new NativeVideoBuilder(adId, trackId, videoUrl));
        builder.track();
    }
    
    public final void trackAdVideo(java.lang.String adId, long time, java.lang.String trackId) {
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        Intrinsics.checkParameterIsNotNull(trackId, "adTrackId");
        // Video progress is always reported against the explore_feed page.
        trackFeedEvent(PageType.explore_feed, adId, time, trackId);
    }
    
    public final void trackLanding(java.lang.String adId, java.lang.String trackId, java.lang.String adsVideoUrl, java.lang.String landingPageId, java.lang.String landingPageUrl, long time, boolean landingVideo) {
        Intrinsics.checkParameterIsNotNull(adId, "adId");
        Intrinsics.checkParameterIsNotNull(trackId, "adTrackId");
        Intrinsics.checkParameterIsNotNull(adsVideoUrl, "videoUrl");
        Intrinsics.checkParameterIsNotNull(landingPageId, "landingPageId");
        Intrinsics.checkParameterIsNotNull(landingPageUrl, "landingPageUrl");
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPage(FeedExposureSetter.INSTANCE);
        builder.withTarget(ClickVideoTargetBuilder.INSTANCE);
        builder.withAdDetail(new LandingEventBuilder(adId, trackId, adsVideoUrl, landingPageUrl, time, landingPageId));
        builder.track();
        // The click report to AdReporter goes out only for landing video, and only after the
        // tracking event has been sent.
        if (landingVideo) {
            AdReporter.Companion.reportClick$default(AdReporter.Companion, trackId, null, null, 6, null);
        }
    }
    
    public final void trackFeedEvent(PageType pageType, java.lang.String adId, long time, java.lang.String trackId) {
        TrackEventBuilder builder = new TrackEventBuilder();
        builder.withPage(new FeedEventSetter(pageType));
        builder.withTarget(VideoStopBuilder.INSTANCE);
        builder.withAdDetail(new VideoProgressBuilder(adId, trackId, time));
        builder.track();
    }
    
    // On a mobile network the video only counts as playable once it is cached
    public final boolean canPlayVideo(java.lang.String url) {
        // Off a mobile network the cache is not consulted at all, so an uncached URL still returns
        // true there.
        if (DeviceUtil.isMobileNetwork(XYUtilsCenter.getContext()) && !AdsResourceManager.INSTANCE.isResourceCached(url)) {
            return false;
        }
        return true;
    }
    
    /**
     * Maps playability to the media type string: on mobile data a cached URL gives video and an
     * uncached one gives image.
     */
    public final java.lang.String mediaTypeOf(java.lang.String url) {
        if (canPlayVideo(url)) {
            return "video";
        }
        return "image";
    }
    
    public AdsTracker() {
        super();
    }
}
