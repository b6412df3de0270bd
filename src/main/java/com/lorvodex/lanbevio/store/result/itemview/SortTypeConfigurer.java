/*
 * Fills in the ad target for a sort-change tracking event: the target type is always search result
 * goods, and the action is the one given to the constructor. applySortType creates one for each
 * sort change and hands it to trackStoreBlock.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.TargetType;

public final class SortTypeConfigurer extends Lambda implements Function1 {
    public final ActionType actionType;

    public SortTypeConfigurer(ActionType actionType) {
        super(1);
        this.actionType = actionType;
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument, so anything other than an AdTarget.Builder
        // throws ClassCastException.
        invoke((AdTarget.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTarget.Builder builder) {
        builder.setTargetType(TargetType.search_result_goods_target);
        builder.setAction(this.actionType);
    }
}
