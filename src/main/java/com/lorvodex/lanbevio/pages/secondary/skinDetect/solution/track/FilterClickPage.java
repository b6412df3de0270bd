/*
 * Fills a tracking page builder for a filter click. The untyped invoke casts its argument to
 * Page.Builder, delegates to the typed invoke and returns Unit.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

/**
 * Page block for filter clicks. It is shared as a single stateless instance.
 */
public final class FilterClickPage extends Lambda implements Function1 {
    public static final FilterClickPage INSTANCE = new FilterClickPage();

    public FilterClickPage() {
        // Gives the Kotlin Lambda base its arity: one parameter, the builder.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Page.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Attributes the filter click to the skin solution page, the same page as every other event in
     * this helper.
     */
    public final void invoke(Page.Builder builder) {
        // A null builder throws here, before any field is set.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(PageType.skin_solution_page);
    }
}
