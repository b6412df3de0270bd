/*
 * Fills a note target builder with the note id given at construction. The untyped invoke casts to
 * NoteTarget.Builder and calls the typed invoke, so an instance writes the same id every time it
 * runs.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.NoteTarget;

/**
 * Puts the note's id into the note target for note impressions and clicks.
 */
public final class NoteIdTarget extends Lambda implements Function1 {
    /**
     * Final, so one instance always names one note.
     */
    public final String id;

    public NoteIdTarget(String str) {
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
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setNoteId(this.id);
    }
}
