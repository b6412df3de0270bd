package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.Page;
import tracker.model.data.proto.PageInstance;

/**
 * Page block for filter clicks. It is shared as a single stateless instance.
 */
public final class SkinSolutionTrackHelper$trackFilterClick$2 extends Lambda implements Function1 {
    public static final SkinSolutionTrackHelper$trackFilterClick$2 INSTANCE = new SkinSolutionTrackHelper$trackFilterClick$2();

    public SkinSolutionTrackHelper$trackFilterClick$2() {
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
        Intrinsics.b(builder, "$receiver");
        builder.setPageInstance(PageInstance.skin_solution_page);
    }
}
