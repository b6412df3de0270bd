/*
 * Stateless function object that sets the type of a SearchInfo.Builder to 1; the generic invoke
 * casts its argument and forwards to the typed overload.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.SearchInfo;

public final class FilterTypeTracker extends Lambda implements Function1 {
    public static final FilterTypeTracker INSTANCE = new FilterTypeTracker();

    public FilterTypeTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SearchInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SearchInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // The value 1 is fixed here, the same value SearchTypeTracker sets.
        builder.setType(1);
    }
}
