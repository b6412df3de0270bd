/*
 * Function that fills an AdTargetBuilder for a result note: the target type is always note, the
 * display style is always search_result, and the action is the captured ActionType, passed through
 * unchanged.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class NoteTargetSetter extends Lambda implements Function1 {
    public final ActionType normalizedAction;

    public NoteTargetSetter(ActionType normalizedAction) {
        super(1);
        this.normalizedAction = normalizedAction;
    }

    /**
     * Untyped Function1 entry point: casts its argument to AdTargetBuilder and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.note);
        // Unlike ImpressionTypeSetter, which picks the action from a flag, this writes whatever
        // ActionType trackNoteAction received, including null if one was given.
        adTargetBuilder.setAction(this.normalizedAction);
        adTargetBuilder.setDisplayStyle(DisplayStyle.search_result);
    }
}
