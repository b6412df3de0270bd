/*
 * Lambda that sets an AdDetailBuilder's track id from the value it holds as targetId.
 * AdEventTracker.trackClick passes its targetId argument here, so the ad detail's track id is the
 * click's targetId, not its trackId.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdDetailBuilder;

public final class TargetIdConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String targetId;
    
    public TargetIdConfigurer(java.lang.String targetId) {
        super(1);
        this.targetId = targetId;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdDetailBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdDetailBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTrackId(targetId);
    }
}
