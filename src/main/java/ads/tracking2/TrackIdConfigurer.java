/*
 * Lambda that sets the track id on an ExtraInfoBuilder, the extra info part of a tracking event.
 * AdEventTracker.trackClick builds it from the click's trackId argument; the untyped invoke casts
 * and returns Unit.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ExtraInfoBuilder;

public final class TrackIdConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String trackId;
    
    public TrackIdConfigurer(java.lang.String trackId) {
        super(1);
        this.trackId = trackId;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((ExtraInfoBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(ExtraInfoBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTrackId(trackId);
    }
}
