/*
 * Fills a tracking page builder for knowledge events. The untyped invoke casts its argument to
 * Page.Builder, runs the typed invoke and returns Unit, so it can go wherever a one-argument
 * Kotlin function is expected.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

/**
 * Page block for knowledge events. It is a stateless singleton that is shared by every call.
 */
public final class KnowledgePage extends Lambda implements Function1 {
    public static final KnowledgePage INSTANCE = new KnowledgePage();

    public KnowledgePage() {
        // Arity 1 matches the single builder parameter of invoke.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Page.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Knowledge events are attributed to the skin solution page, the same page as every other
     * event here.
     */
    public final void invoke(Page.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(PageType.skin_solution_page);
    }
}
