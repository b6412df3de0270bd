package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.Page;
import tracker.model.data.proto.PageInstance;

/**
 * Page block for note events. It is a stateless singleton that is shared by every call.
 */
public final class SkinSolutionTrackHelper$trackNoteImpression$2 extends Lambda implements Function1 {
    public static final SkinSolutionTrackHelper$trackNoteImpression$2 INSTANCE = new SkinSolutionTrackHelper$trackNoteImpression$2();

    public SkinSolutionTrackHelper$trackNoteImpression$2() {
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
        Intrinsics.b(builder, "$receiver");
        builder.setPageInstance(PageInstance.skin_solution_page);
    }
}
