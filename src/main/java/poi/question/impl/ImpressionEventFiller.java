/*
 * Fills the ad target of a tracking event. The target type is always question, and the action is
 * impression when built with true and click otherwise. The Object overload casts its argument to
 * AdTargetBuilder and returns Unit, so Kotlin callers can pass it as a Function1.
 */
package poi.question.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class ImpressionEventFiller extends Lambda implements Function1 {
    public final boolean isImpression;

    public ImpressionEventFiller(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.question);
        builder.setActionType(this.isImpression ? ActionType.impression : ActionType.click);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
}
