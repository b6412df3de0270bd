/*
 * Binds one AdsInfo to a native video advert view, shows either a video or an image, measures how
 * long the card stays visible and opens the advert link on click. The constructor registers a
 * click callback on the view. bind stores the AdsInfo that the callback, onVisibilityChanged and
 * openAd later read. visibleStartTime, in whole seconds, is set when the card shows and is
 * subtracted on hide and on open to give the durations sent to AdsTracker.
 */
package app.advert.nativevideo;

import android.app.Activity;

import androidx.core.app.ActivityOptionsCompat;

import com.lorvodex.ads.R;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.ad.AdsInfo;
import com.lorvodex.entities.ad.LandingPageInfo;
import com.lorvodex.entities.ad.NativeVideoAd;
import com.lorvodex.entities.ad.ResourceInfo;

import ad.cache.AdsResourceManager;
import app.ad.log.AppLogger;
import ads.tracking2.AdsTracker;
import ad.splash.util.AdPreviewHelper;
import lib.common.widgets.recycler.RecyclerViewUtils;
import utils.net.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NativeVideoAdPresenter implements NativeVideoAdContract.Presenter {

    public final NativeVideoAdContract.View view;

    /**
     * Stays null until bind runs. While it is null, clicks and hide events send no tracking and
     * open nothing.
     */
    public AdsInfo adsInfo;

    /**
     * Epoch time in whole seconds at the last show, and 0 before the first one.
     */
    public long visibleStartTime;

    @Override
    public void bind(AdsInfo bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        this.adsInfo = bean;
        NativeVideoAd titleAd = bean.getNativeVideoAd();
        String title = titleAd != null ? titleAd.getTitle() : null;
        NativeVideoAd descAd = bean.getNativeVideoAd();
        String desc = descAd != null ? descAd.getDesc() : null;
        // Title and description are passed even when null, which happens when the ad has no
        // NativeVideoAd.
        view.setTitleAndDesc(title, desc);
        ResourceInfo imageInfo = bean.getImageInfo();
        String image = imageInfo != null ? imageInfo.getUrl() : null;
        if (image == null) {
            // An absent image url becomes an empty string. It is still used as the video cover.
            image = "";
        }

        float ratio;

        if (Intrinsics.areEqual(bean.getResourceType(), "video")) {
            ResourceInfo videoInfo = bean.getVideoInfo();
            String video = null;
            if (videoInfo != null) {
                video = videoInfo.getUrl();
            }

            boolean blank;
            // The video branch runs only when the resource type is "video" and the video url is
            // neither null nor blank. Otherwise control falls through to the image branch below.
            if (video != null && !StringsKt.isBlank(video)) {
                blank = false;
            } else {
                blank = true;
            }

            if (!blank) {
                // off wifi, only a cached video is played
                boolean canPlay = true;
                // Off Wi-Fi, the video is played only if AdsResourceManager reports its url as
                // cached. An uncached video falls back to the image.
                if (!NetworkUtils.INSTANCE.isWifi()) {
                    ResourceInfo cachedInfo = bean.getVideoInfo();
                    String url = cachedInfo != null ? cachedInfo.getUrl() : null;
                    canPlay = AdsResourceManager.INSTANCE.isResourceCached(url == null ? "" : url);
                }
                if (canPlay) {
                    ResourceInfo sourceInfo = bean.getVideoInfo();
                    String sourceUrl = sourceInfo != null ? sourceInfo.getUrl() : null;
                    // The player receives the url after it passes through resolveUrl, not the raw
                    // source url.
                    String videoPath = AdsResourceManager.INSTANCE.resolveUrl(sourceUrl == null ? "" : sourceUrl);
                    ResourceInfo sizeInfo = bean.getVideoInfo();
                    if (sizeInfo != null) {
                        // The aspect ratio is width / height in float, so 1280 x 720 gives about
                        // 1.78. A zero height uses 1.0 instead of an infinite or NaN ratio.
                        if (sizeInfo.getHeight() != 0) {
                            ratio = (float) sizeInfo.getWidth() / sizeInfo.getHeight();
                        } else {
                            ratio = 1.0F;
                        }

                        // The video autoplays and loops, with the image url as its cover.
                        view.playVideo(videoPath, image, ratio, true, true);
                    }
                    // Returns once the video branch is taken, so the image is never set over a
                    // playing video.
                    return;
                }
            }
        }

        // Reached for non-video ads, blank video urls and uncached videos off Wi-Fi. Nothing is
        // shown if image info is null.
        ResourceInfo imageSizeInfo = bean.getImageInfo();
        if (imageSizeInfo != null) {
            if (imageSizeInfo.getHeight() != 0) {
                ratio = (float) imageSizeInfo.getWidth() / imageSizeInfo.getHeight();
            } else {
                ratio = 1.0F;
            }

            view.setImage(imageSizeInfo.getUrl(), ratio);
        }
    }
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            StringBuilder message = new StringBuilder();
            message.append("native video ad view(");
            message.append(view.getAdView().hashCode());
            message.append(") change to show, reset start time");
            AppLogger.info(message.toString());
            // Dividing by 1000 stores whole seconds, so spans under a second are truncated.
            this.visibleStartTime = System.currentTimeMillis() / 1000L;
            return;
        }
        StringBuilder message = new StringBuilder();
        message.append("native video ad view(");
        message.append(view.getAdView().hashCode());
        message.append("), change to hide, record");
        AppLogger.info(message.toString());
        // nowMs holds seconds despite its name. For example, shown at 100 s and hidden at 112 s
        // sends a duration of 12 to trackAdVideo.
        long nowMs = System.currentTimeMillis() / 1000L;
        long startTime = this.visibleStartTime;
        AdsInfo info = this.adsInfo;
        if (info != null) {
            AdsTracker.INSTANCE.trackAdVideo(info.getId(), nowMs - startTime, info.getTrackId());
        }
    }

    public final void openAd(final AdsInfo adsInfo) {

        long nowMs = System.currentTimeMillis() / 1000;
        // The time in seconds since the card last became visible, sent with the landing event.
        long spend = nowMs - this.visibleStartTime;
        AdsTracker tracker = AdsTracker.INSTANCE;
        String adsId = adsInfo.getId();
        String trackId = adsInfo.getTrackId();
        ResourceInfo videoInfo = adsInfo.getVideoInfo();
        String videoUrl = videoInfo != null ? videoInfo.getUrl() : null;
        if (videoUrl == null) {
            // A missing video url or page id becomes an empty string before tracking.
            videoUrl = "";
        }

        NativeVideoAd nativeVideoAd = adsInfo.getNativeVideoAd();

        String pageId = null;
        if (nativeVideoAd != null) {
            LandingPageInfo landingPageInfo = nativeVideoAd.getLandingPageInfo();
            if (landingPageInfo != null) {
                pageId = landingPageInfo.getPageId();
            }
        }
        if (pageId == null) {
            pageId = "";
        }

        tracker.trackLanding(adsId, trackId, videoUrl, pageId, adsInfo.getLink(), spend, adsInfo.isTracking());
        // The track id is appended to the ad link, and the result decides both the route and how
        // it opens.
        String routeUrl = AdPreviewHelper.INSTANCE.appendTrackId(adsInfo.getLink(), adsInfo.getTrackId());
        // Native-template landing pages open from the activity with a shared-element transition
        // from the ad view, passing the landing page info and ad id. If no activity is found from
        // the view's context, nothing opens.
        if (StringsKt.startsWith(routeUrl, "appdiscover://advert/native_template_landingpage", false)) {
            Activity activity = RecyclerViewUtils.findActivity(this.view.getContext());
            if (activity != null) {
                ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, this.view.getAdView(), activity.getString(R.string.ads_scene_transition_animation));
                Intrinsics.checkExpressionValueIsNotNull(transitionActivityOptions, "ActivityOptionsCompat.ma…ne_transition_animation))");
                RouterBuilder builder = Routers.build(routeUrl);
                NativeVideoAd landingAd = adsInfo.getNativeVideoAd();
                LandingPageInfo landingPageInfo;
                if (landingAd != null) {
                    landingPageInfo = landingAd.getLandingPageInfo();
                } else {
                    landingPageInfo = null;
                }

                builder.withParcelable("key_landing_page_info", landingPageInfo).withString("adsId",adsInfo.getId() )
                        .withOptionsCompat(transitionActivityOptions)
                        .open(activity);
            }
        } else {
            // Any other link is opened through the router using the view's context, with no
            // transition.
            Routers.build(routeUrl).open(this.view.getContext());
        }

    }

    @Override
    public void releasePlayer() {
        // Delegates to onDestroy on the view's video player.
        view.getVideoPlayer().onDestroy();
    }

    public NativeVideoAdPresenter(final NativeVideoAdContract.View view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view =view;
        // The callback opens the ad only for the PARENT element and only after bind has set
        // adsInfo. Other elements are ignored. It returns Unit because the Kotlin Function1 type
        // needs a value.
        view.attachPresenter(this, partID -> {
            Intrinsics.checkParameterIsNotNull(partID, "it");

            AdsInfo info = adsInfo;

            if(info != null){
                switch (partID){
                    case PARENT:
                        openAd(info);
                        break;
                }
            }
            return Unit.INSTANCE;
        });
    }
}
