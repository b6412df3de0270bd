/*
 * Fills a tracking page builder for note events. The untyped invoke casts its argument to
 * Page.Builder, runs the typed invoke that sets the page instance, and returns Unit.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

/**
 * Page block for note events. It is a stateless singleton that is shared by every call.
 */
public final class NotePage extends Lambda implements Function1 {
    public static final NotePage INSTANCE = new NotePage();

    public NotePage() {
        // Arity 1: the function takes only the builder.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Page.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Note events are attributed to the skin solution page, like every other event in this helper.
     */
    public final void invoke(Page.Builder builder) {
        // A null builder throws here instead of being skipped.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(PageType.skin_solution_page);
    }
}
