/*
 * Stateless shared lambda that marks the tracking target as an impression of an ad card.
 * trackBannerExp attaches it, so banner exposures are recorded against the card target rather than
 * the video target used for native ads; the untyped invoke casts to AdTargetBuilder.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ImpressionTargetBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.ImpressionTargetBuilder INSTANCE = new ads.tracking2.ImpressionTargetBuilder();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.ads_card_target);
        builder.setAction(ActionType.impression);
    }
    
    public ImpressionTargetBuilder() {
        super(1);
    }
}
