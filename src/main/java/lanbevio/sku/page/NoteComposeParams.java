/*
 * Fills an ad-target builder with the note_compose_target target and the goto_page action.
 * SkuTrackHelper.trackTagUnfold pairs the shared stateless INSTANCE with an IndexLabelParams
 * position built from the given index.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class NoteComposeParams extends Lambda implements Function1 {
    public static final NoteComposeParams INSTANCE = new NoteComposeParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.note_compose_target);
        builder.setAction(ActionType.goto_page);
    }

    public NoteComposeParams() {
        super(1);
    }
}
