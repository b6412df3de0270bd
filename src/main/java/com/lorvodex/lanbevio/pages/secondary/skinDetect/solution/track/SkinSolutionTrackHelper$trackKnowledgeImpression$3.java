package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.Event;
import tracker.model.data.proto.EventAction;
import tracker.model.data.proto.TargetDisplayType;
import tracker.model.data.proto.TargetType;

/**
 * Event block for knowledge items. Only the action changes between calls.
 */
public final class SkinSolutionTrackHelper$trackKnowledgeImpression$3 extends Lambda implements Function1 {
    public final boolean isImpression;

    public SkinSolutionTrackHelper$trackKnowledgeImpression$3(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The target type is always note and the display type goods_knowledge. The flag picks
     * impression when true and click when false.
     */
    public final void invoke(Event.Builder builder) {
        EventAction action;
        Intrinsics.b(builder, "$receiver");
        builder.setTargetType(TargetType.note);
        if (this.isImpression) {
            action = EventAction.impression;
        } else {
            action = EventAction.click;
        }
        builder.setAction(action);
        builder.setTargetDisplayType(TargetDisplayType.goods_knowledge);
    }
}
