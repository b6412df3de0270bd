/*
 * Fills the event section of a tracking record with a goods-card target plus the page and action
 * chosen by the caller, so one class serves both impressions and clicks, on ordinary and
 * recommended results alike.
 */
package lanbevio.store.result.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.Event;
import app.track.event.model.PageType;
import app.track.event.model.TargetType;

public final class ClickTrackConfig extends Lambda implements Function1 {
    public final PageType pageType;
    public final ActionType action;

    public ClickTrackConfig(PageType pageType, ActionType action) {
        super(1);
        this.pageType = pageType;
        this.action = action;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Event.Builder) o);
        return Unit.INSTANCE;
    }

    /**
     * The target type is fixed to mall goods; only the page and the action vary between instances.
     */
    public final void invoke(Event.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.mall_goods);
        builder.setPageInstance(this.pageType);
        builder.setAction(this.action);
    }
}
