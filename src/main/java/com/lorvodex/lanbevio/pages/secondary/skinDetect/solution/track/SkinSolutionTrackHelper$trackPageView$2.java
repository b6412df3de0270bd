package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Page;
import app.track.event.model.PageType;

/**
 * Page block for page views. It is a stateless singleton that is shared by every call.
 */
public final class SkinSolutionTrackHelper$trackPageView$2 extends Lambda implements Function1 {
    public static final SkinSolutionTrackHelper$trackPageView$2 INSTANCE = new SkinSolutionTrackHelper$trackPageView$2();

    public SkinSolutionTrackHelper$trackPageView$2() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Page.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The page view is recorded against the skin solution page, matching the page-end event.
     */
    public final void invoke(Page.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageInstance(PageType.skin_solution_page);
    }
}
