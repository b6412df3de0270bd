package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.Event;
import tracker.model.data.proto.EventAction;

/**
 * Event block for entering the page. It sets only the action and has no target type.
 */
public final class SkinSolutionTrackHelper$trackPageView$3 extends Lambda implements Function1 {
    public static final SkinSolutionTrackHelper$trackPageView$3 INSTANCE = new SkinSolutionTrackHelper$trackPageView$3();

    public SkinSolutionTrackHelper$trackPageView$3() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * pageview is the opening event that pairs with the page_end sent by trackPageEnd.
     */
    public final void invoke(Event.Builder builder) {
        Intrinsics.b(builder, "$receiver");
        builder.setAction(EventAction.pageview);
    }
}
