package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracker.data.model.event.EventInfo;
import tracker.data.model.event.TargetType;
import tracker.data.model.event.TrackAction;
import tracker.data.model.event.WordDisplayStyle;

/**
 * Fills an event for a filter update in the goods search results, shown in the filter bar.
 */
public final class FilterUpdateTracker extends Lambda implements Function1 {
    public static final FilterUpdateTracker INSTANCE = new FilterUpdateTracker();

    public FilterUpdateTracker() {
        super(1);
    }

    /**
     * Untyped entry point; the argument must be an EventInfo.Builder or the cast throws.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((EventInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EventInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(TrackAction.search_by_update_filter);
        builder.setTargetType(TargetType.search_result_goods_target);
        builder.setDisplayStyle(WordDisplayStyle.search_word_display_style_in_search_result_filter_bar);
    }
}
