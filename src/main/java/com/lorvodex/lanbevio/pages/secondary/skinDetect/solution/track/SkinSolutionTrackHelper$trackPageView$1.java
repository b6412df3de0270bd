package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.CategoryTarget;

/**
 * Sets the category target name for the page view event.
 */
public final class SkinSolutionTrackHelper$trackPageView$1 extends Lambda implements Function1 {
    public final String category;

    public SkinSolutionTrackHelper$trackPageView$1(String str) {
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
        Intrinsics.b(builder, "$receiver");
        builder.setName(this.category);
    }
}
