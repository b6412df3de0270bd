/*
 * Shared filler that sets the pageview action on a tracking event's ad target, used by
 * trackPageView next to the page info. The Object overload casts its argument to AdTargetBuilder
 * and returns Unit.
 */
package poi.question.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewEventFiller extends Lambda implements Function1 {

    public static final PageViewEventFiller INSTANCE = new PageViewEventFiller();

    public PageViewEventFiller() {
        super(1);
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setActionType(ActionType.pageview);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
}
