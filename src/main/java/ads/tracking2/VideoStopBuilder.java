/*
 * Stateless lambda, shared through INSTANCE, that marks the tracking target as a video_stop action
 * on the ad video target. trackFeedEvent attaches it, so every progress report through
 * trackAdVideo is recorded as a video stop; the untyped invoke casts to AdTargetBuilder.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class VideoStopBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.VideoStopBuilder INSTANCE = new ads.tracking2.VideoStopBuilder();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.video_stop);
        builder.setTargetType(TargetType.ads_video_target);
    }
    
    public VideoStopBuilder() {
        super(1);
    }
}
