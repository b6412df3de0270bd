/*
 * Stateless lambda, shared through INSTANCE, that marks a tracking target as a click on an ad
 * video. The untyped invoke casts its argument to AdTargetBuilder, so any other builder type fails
 * with ClassCastException; trackLanding uses it for landing-page clicks.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ClickVideoTargetBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.ClickVideoTargetBuilder INSTANCE = new ads.tracking2.ClickVideoTargetBuilder();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.click);
        builder.setTargetType(TargetType.ads_video_target);
    }
    
    public ClickVideoTargetBuilder() {
        super(1);
    }
}
