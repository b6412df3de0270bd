/*
 * Marks an event's ad target with the pageview action; trackPageView adds it after the page info.
 */
package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;

public final class PageViewAction extends Lambda<Unit> implements Function1<AdTarget.Builder, Unit> {
    /**
     * Holds no state, so one shared instance serves every trackPageView call.
     */
    public static final PageViewAction INSTANCE = new PageViewAction();

    public PageViewAction() {
        super(1);
    }

    @Override
    public final Unit invoke(AdTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.pageview);
        return Unit.INSTANCE;
    }
}
