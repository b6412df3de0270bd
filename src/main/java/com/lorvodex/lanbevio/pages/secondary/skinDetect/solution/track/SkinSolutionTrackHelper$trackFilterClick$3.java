package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.Event;
import tracker.model.data.proto.EventAction;
import tracker.model.data.proto.TargetType;

/**
 * Event block for filter clicks. It always describes a click on a filter_more target and never an
 * impression.
 */
public final class SkinSolutionTrackHelper$trackFilterClick$3 extends Lambda implements Function1 {
    public static final SkinSolutionTrackHelper$trackFilterClick$3 INSTANCE = new SkinSolutionTrackHelper$trackFilterClick$3();

    public SkinSolutionTrackHelper$trackFilterClick$3() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Both the target type and the action are fixed here. The filter value itself goes into the
     * category target instead.
     */
    public final void invoke(Event.Builder builder) {
        Intrinsics.b(builder, "$receiver");
        builder.setTargetType(TargetType.filter_more);
        builder.setAction(EventAction.click);
    }
}
