/*
 * Stateless lambda, shared through INSTANCE, that sets only the page_end action on an
 * AdTargetBuilder and no target type. AdEventTracker.trackClick uses it as the target part of
 * click events; the untyped invoke casts and returns Unit.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.PageEndConfigurer INSTANCE = new ads.tracking2.PageEndConfigurer();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.page_end);
    }
    
    public PageEndConfigurer() {
        super(1);
    }
}
