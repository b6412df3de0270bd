package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

import tracker.model.data.proto.NoteTarget;

/**
 * Puts the note's id into the note target for note impressions and clicks.
 */
public final class SkinSolutionTrackHelper$trackNoteImpression$1 extends Lambda implements Function1 {
    public final String id;

    public SkinSolutionTrackHelper$trackNoteImpression$1(String str) {
        super(1);
        this.id = str;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((NoteTarget.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The id is passed through exactly as it arrives from trackNoteImpression or from the list
     * item's getId.
     */
    public final void invoke(NoteTarget.Builder builder) {
        Intrinsics.b(builder, "$receiver");
        builder.setNoteId(this.id);
    }
}
