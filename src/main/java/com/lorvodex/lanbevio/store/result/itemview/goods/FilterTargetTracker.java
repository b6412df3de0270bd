/*
 * Function object that sets the goods target type and a caller-chosen action on an
 * EventInfo.Builder; it has no shared instance because each one carries its own action.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.EventInfo;
import app.track.event.model.TargetType;
import app.track.event.model.ActionType;

public final class FilterTargetTracker extends Lambda implements Function1 {
    /**
     * Action written into every builder this instance is applied to; the constructor does not
     * null-check it.
     */
    public final ActionType action;

    public FilterTargetTracker(ActionType action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((EventInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EventInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.search_result_goods_target);
        // Set after the target type, from the value fixed at construction.
        builder.setAction(this.action);
    }
}
