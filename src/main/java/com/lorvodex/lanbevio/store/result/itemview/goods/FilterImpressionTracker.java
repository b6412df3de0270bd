/*
 * A shared, stateless function object that fills an EventInfo.Builder for an impression on a
 * search-result goods target shown in the filter-word display style. The untyped invoke casts its
 * argument and delegates to the typed overload, returning Unit.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.EventInfo;
import app.track.event.model.TargetType;
import app.track.event.model.ActionType;
import app.track.event.model.DisplayStyle;

public final class FilterImpressionTracker extends Lambda implements Function1 {
    public static final FilterImpressionTracker INSTANCE = new FilterImpressionTracker();

    public FilterImpressionTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an EventInfo.Builder fails here with a ClassCastException.
        invoke((EventInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EventInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Action, target type and display style are all fixed; nothing comes from the caller.
        builder.setAction(ActionType.impression);
        builder.setTargetType(TargetType.search_result_goods_target);
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_word);
    }
}
