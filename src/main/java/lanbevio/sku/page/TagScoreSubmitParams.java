/*
 * Fills an ad-target builder with the tag_score target and the target_submit_success action.
 * SkuTrackHelper.trackItemPosition uses the shared INSTANCE with an IndexStringParams item
 * position; TagUnfoldParams uses the same target with an unfold action.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class TagScoreSubmitParams extends Lambda implements Function1 {
    public static final TagScoreSubmitParams INSTANCE =
            new TagScoreSubmitParams();

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.tag_score);
        builder.setAction(ActionType.target_submit_success);
    }

    public TagScoreSubmitParams() {
        super(1);
    }
}
