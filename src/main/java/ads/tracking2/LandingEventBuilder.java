/*
 * Lambda that holds everything a landing-page click event needs and copies it into an
 * AdDetailBuilder when invoked. trackLanding null-checks every string argument before constructing
 * it, so on that path all the string fields are non-null.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdDetailBuilder;

public final class LandingEventBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String adId;
    public final java.lang.String trackId;
    public final java.lang.String videoUrl;
    public final java.lang.String landingPageUrl;
    public final long time;
    public final java.lang.String landingPageId;
    
    public LandingEventBuilder(java.lang.String adId, java.lang.String trackId, java.lang.String videoUrl, java.lang.String landingPageUrl, long time, java.lang.String landingPageId) {
        super(1);
        this.adId = adId;
        this.trackId = trackId;
        this.videoUrl = videoUrl;
        this.landingPageUrl = landingPageUrl;
        this.time = time;
        this.landingPageId = landingPageId;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdDetailBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdDetailBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAdsId(adId);
        builder.setTrackId(trackId);
        // The media type is computed when this lambda runs, not when it is constructed, so it
        // reflects the network and cache state at that moment.
        builder.setMediaType(AdsTracker.INSTANCE.mediaTypeOf(videoUrl));
        builder.setLandingPageUrl(landingPageUrl);
        // Play time is sent as a decimal string, so 1500 becomes "1500".
        builder.setPlayTime(String.valueOf(time));
        builder.setLandingPageId(landingPageId);
    }
}
