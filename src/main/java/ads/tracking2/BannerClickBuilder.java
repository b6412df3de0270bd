/*
 * Lambda that copies a banner ad's track id and ad id into an AdDetailBuilder; the untyped invoke
 * casts its argument and returns Unit so the tracking framework can call it as a one-argument
 * function.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdDetailBuilder;

public final class BannerClickBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String trackId;
    public final java.lang.String adId;
    
    public BannerClickBuilder(java.lang.String trackId, java.lang.String adId) {
        super(1);
        this.trackId = trackId;
        this.adId = adId;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdDetailBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdDetailBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTrackId(trackId);
        builder.setAdsId(adId);
    }
}
