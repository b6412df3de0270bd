/*
 * Lambda that fills an AdDetailBuilder with an ad id, a track id and a play time for the video
 * stop events built by trackFeedEvent. Unlike the landing and native builders, it sets no media
 * type.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdDetailBuilder;

public final class VideoProgressBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String adId;
    public final java.lang.String trackId;
    public final long time;
    
    public VideoProgressBuilder(java.lang.String adId, java.lang.String trackId, long time) {
        super(1);
        this.adId = adId;
        this.trackId = trackId;
        this.time = time;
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
        // The long play time is sent as its decimal string, so 3200 becomes "3200".
        builder.setPlayTime(String.valueOf(time));
    }
}
