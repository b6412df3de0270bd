/*
 * Fills a tracking event builder for a note, as an impression or a click, with the all_notes
 * display type; the flag is set once per instance. The untyped invoke casts to Event.Builder and
 * delegates. The typed invoke sets the target type first, then the chosen action, then the display
 * type.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Event;
import app.track.event.model.ActionType;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

/**
 * Event block for note items. Only the action changes between calls.
 */
public final class NoteEvent extends Lambda implements Function1 {
    public final boolean isImpression;

    public NoteEvent(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * The target type is always note and the display type all_notes. The flag picks impression
     * when true and click when false.
     */
    public final void invoke(Event.Builder builder) {
        ActionType action;
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.note);
        // This is the same choice KnowledgeEvent makes. The two differ only in display type:
        // goods_knowledge there and all_notes here.
        if (this.isImpression) {
            action = ActionType.impression;
        } else {
            action = ActionType.click;
        }
        builder.setAction(action);
        builder.setTargetDisplayType(DisplayStyle.all_notes);
    }
}
