/*
 * Function that fills an AdTargetBuilder for a goods result: the target type is always mall_goods,
 * the display style is always search_result, and the action is chosen from the captured flag.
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

public final class ImpressionTypeSetter extends Lambda implements Function1 {
    public final boolean isImpression;

    public ImpressionTypeSetter(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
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
        adTargetBuilder.setTargetType(TargetType.mall_goods);
        ActionType actionType;
        // The action is impression when the flag is true and click when it is false. For example,
        // trackGoodsAction(..., true) records an impression and trackGoodsAction(..., false)
        // records a click.
        if (this.isImpression) {
            actionType = ActionType.impression;
        } else {
            actionType = ActionType.click;
        }
        adTargetBuilder.setAction(actionType);
        adTargetBuilder.setDisplayStyle(DisplayStyle.search_result);
    }
}
