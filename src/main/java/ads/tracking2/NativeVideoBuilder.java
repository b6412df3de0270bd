/*
 * Lambda that fills an AdDetailBuilder with a native video ad's id, track id and media type.
 * reportAd passes an empty URL here when the ad has no video info or no video URL.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdDetailBuilder;

public final class NativeVideoBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String adId;
    public final java.lang.String trackId;
    public final java.lang.String videoUrl;
    
    public NativeVideoBuilder(java.lang.String adId, java.lang.String trackId, java.lang.String videoUrl) {
        super(1);
        this.adId = adId;
        this.trackId = trackId;
        this.videoUrl = videoUrl;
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
        // mediaTypeOf runs at invoke time, so the same ad may report video off mobile data and
        // image on mobile data when uncached.
        builder.setMediaType(AdsTracker.INSTANCE.mediaTypeOf(videoUrl));
    }
}
