/*
 * Fills a category target builder with a category name kept since construction. The untyped invoke
 * casts to CategoryTarget.Builder and calls the typed invoke, which writes the same name on every
 * run.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CategoryTarget;

/**
 * Sets the category target name for the page view event.
 */
public final class PageViewTarget extends Lambda implements Function1 {
    /**
     * Final, so each instance always writes one category.
     */
    public final String category;

    public PageViewTarget(String str) {
        super(1);
        this.category = str;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((CategoryTarget.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The category string is copied unchanged into the category target's name field.
     */
    public final void invoke(CategoryTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setName(this.category);
    }
}
