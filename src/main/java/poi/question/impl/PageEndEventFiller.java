/*
 * Shared filler that sets the page_end action on a tracking event's ad target; trackPageEnd pairs
 * it with the stay duration. The Object overload casts its argument to AdTargetBuilder and returns
 * Unit.
 */
package poi.question.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndEventFiller extends Lambda implements Function1 {

    public static final PageEndEventFiller INSTANCE = new PageEndEventFiller();

    public PageEndEventFiller() {
        super(1);
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setActionType(ActionType.page_end);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }
}
