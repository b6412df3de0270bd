/*
 * Fills an ad-target builder with the note target, using impression when the constructor flag is
 * true and click otherwise. SkuTrackHelper.trackNoteExposure creates it from its isExposure
 * argument, next to NoteUserParams and a position filler.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class NoteImpressionParams extends Lambda implements Function1 {
    public final boolean isImpressionMode;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.note);
        ActionType action;
        // The exposure callback always passes true here, so exposed notes are recorded as
        // impressions.
        if (isImpressionMode) {
            action = ActionType.impression;
        } else {
            action = ActionType.click;
        }

        builder.setAction(action);
    }

    public NoteImpressionParams(boolean isImpressionMode) {
        super(1);
        this.isImpressionMode = isImpressionMode;
    }
}
