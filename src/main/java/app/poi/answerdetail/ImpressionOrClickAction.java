/*
 * Fills an event's ad target as a note in question_source style, with the action chosen by the
 * flag given at construction.
 */
package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTarget;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class ImpressionOrClickAction extends Lambda<Unit> implements Function1<AdTarget.Builder, Unit> {
    private final boolean isImpression;

    public ImpressionOrClickAction(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }

    @Override
    public final Unit invoke(AdTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.note);
        // The exposure callback passes true, which gives impression; false gives click.
        builder.setAction(this.isImpression ? ActionType.impression : ActionType.click);
        builder.setDisplayStyle(DisplayStyle.question_source);
        return Unit.INSTANCE;
    }
}
