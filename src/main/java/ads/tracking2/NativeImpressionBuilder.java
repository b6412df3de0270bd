/*
 * Stateless shared lambda that marks the tracking target as an impression of an ad video.
 * trackNativeEvent uses it, which keeps native video exposures apart from banner exposures on the
 * card target; an argument that is not an AdTargetBuilder fails the cast in the untyped invoke.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class NativeImpressionBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.NativeImpressionBuilder INSTANCE = new ads.tracking2.NativeImpressionBuilder();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.impression);
        builder.setTargetType(TargetType.ads_video_target);
    }
    
    public NativeImpressionBuilder() {
        super(1);
    }
}
