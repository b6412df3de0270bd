/*
 * Fills an ad target as an impression of the question in question_source style; reportClick uses
 * it, and the exposure callback calls reportClick for each exposed answer row.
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

public final class PageImpressionAction extends Lambda<Unit> implements Function1<AdTarget.Builder, Unit> {
    /**
     * Holds no state, so one shared instance serves every reportClick.
     */
    public static final PageImpressionAction INSTANCE = new PageImpressionAction();

    public PageImpressionAction() {
        super(1);
    }

    @Override
    public final Unit invoke(AdTarget.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.question);
        builder.setAction(ActionType.impression);
        builder.setDisplayStyle(DisplayStyle.question_source);
        return Unit.INSTANCE;
    }
}
