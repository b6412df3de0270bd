/*
 * Fills an ad-target builder with the spl target, impression or click according to the constructor
 * flag, and the goods_related_goods display style. SkuTrackHelper.trackSplClick creates it from
 * its isExposureInfo argument next to an SplIdFiller.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class SplImpressionParams extends Lambda implements Function1 {
    public final boolean isImpression;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.spl);
        ActionType action;
        if (isImpression) {
            action = ActionType.impression;
        } else {
            action = ActionType.click;
        }

        builder.setAction(action);
        // The display style is set for both impression and click, after the action.
        builder.setDisplayStyle(DisplayStyle.goods_related_goods);
    }

    public SplImpressionParams(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }
}
