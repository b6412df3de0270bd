/*
 * Stateless function object that sets only the display style of an EventInfo.Builder to the
 * filter-word style, leaving action and target type to whatever else configures the builder.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.EventInfo;
import app.track.event.model.DisplayStyle;

public final class FilterWordTracker extends Lambda implements Function1 {
    public static final FilterWordTracker INSTANCE = new FilterWordTracker();

    public FilterWordTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((EventInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EventInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Same display style FilterImpressionTracker uses, without its action and target type.
        builder.setDisplayStyle(DisplayStyle.search_word_display_style_in_search_result_filter_word);
    }
}
