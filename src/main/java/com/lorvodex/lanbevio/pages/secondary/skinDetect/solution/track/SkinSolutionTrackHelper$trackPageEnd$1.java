package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.Page;
import tracker.model.data.proto.PageInstance;

/**
 * Page block for the page-end event. It is a stateless singleton that is shared by every call.
 */
public final class SkinSolutionTrackHelper$trackPageEnd$1 extends Lambda implements Function1 {
    public static final SkinSolutionTrackHelper$trackPageEnd$1 INSTANCE = new SkinSolutionTrackHelper$trackPageEnd$1();

    public SkinSolutionTrackHelper$trackPageEnd$1() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Page.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The page end is recorded against the skin solution page, matching the page view.
     */
    public final void invoke(Page.Builder builder) {
        Intrinsics.b(builder, "$receiver");
        builder.setPageInstance(PageInstance.skin_solution_page);
    }
}
