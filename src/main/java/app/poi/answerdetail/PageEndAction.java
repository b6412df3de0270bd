/*
 * Marks an event's ad target with the page_end action; trackPageEnd pairs it with the page title
 * and the visit duration.
 */
package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;

public final class PageEndAction extends Lambda<Unit> implements Function1<AdTarget.Builder, Unit> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PageEndAction INSTANCE = new PageEndAction();

    public PageEndAction() {
        super(1);
    }

    @Override
    public final Unit invoke(AdTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.page_end);
        return Unit.INSTANCE;
    }
}
