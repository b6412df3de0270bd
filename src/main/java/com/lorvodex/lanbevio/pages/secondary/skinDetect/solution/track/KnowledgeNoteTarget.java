/*
 * Fills a note target builder with an id held since construction. The untyped invoke casts to
 * NoteTarget.Builder and calls the typed invoke, which writes that id as the note id each time it
 * runs.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.NoteTarget;

/**
 * Puts the knowledge item's id into the note target. The knowledge event uses a note target even
 * though it is for a knowledge item.
 */
public final class KnowledgeNoteTarget extends Lambda implements Function1 {
    public final String id;

    public KnowledgeNoteTarget(String str) {
        super(1);
        this.id = str;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((NoteTarget.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The id is stored exactly as it was passed in to trackKnowledgeImpression.
     */
    public final void invoke(NoteTarget.Builder builder) {
        // Throws on a null builder, so setNoteId never runs without a target.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setNoteId(this.id);
    }
}
