/*
 * A shared, stateless function object that configures an EventInfo.Builder for a search triggered
 * by updating a filter, on a search-result goods target, in the filter-bar display style. The
 * untyped invoke casts its argument and delegates to the typed overload, returning Unit.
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

public final class FilterUpdateTracker extends Lambda implements Function1 {
    public static final FilterUpdateTracker INSTANCE = new FilterUpdateTracker();

    public FilterUpdateTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-EventInfo.Builder argument fails here with a ClassCastException.
        invoke((EventInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EventInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // All three values are constants, so every use yields the same event shape.
        builder.setAction(ActionType.search_by_update_filter);
        builder.setTargetType(TargetType.search_result_goods_target);
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_bar);
    }
}
