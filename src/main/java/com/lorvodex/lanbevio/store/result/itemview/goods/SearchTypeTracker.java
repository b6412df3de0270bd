/*
 * Stateless function object that sets the type of a SearchInfo.Builder to 1; the untyped invoke
 * casts its argument and forwards to the typed overload, returning Unit.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.SearchInfo;

public final class SearchTypeTracker extends Lambda implements Function1 {
    public static final SearchTypeTracker INSTANCE = new SearchTypeTracker();

    public SearchTypeTracker() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SearchInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SearchInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Same fixed value 1 as FilterTypeTracker.
        builder.setType(1);
    }
}
