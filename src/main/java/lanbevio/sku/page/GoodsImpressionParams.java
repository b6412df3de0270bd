/*
 * Fills an ad-target builder with the goods_info target and picks impression or click as the
 * action from the constructor flag. SkuTrackHelper.trackParamClick pairs it with an
 * IndexTitleParams position for each base-info entry.
 */
package lanbevio.sku.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.TargetType;

public final class GoodsImpressionParams extends Lambda implements Function1 {
    public final boolean isImpression;

    @Override
    public Object invoke(Object builder) {
        invoke((AdTargetBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTarget(TargetType.goods_info);
        ActionType action;
        // The exposure callback passes true for every base-info entry it finds, so those events
        // are impressions.
        if (isImpression) {
            action = ActionType.impression;
        } else {
            action = ActionType.click;
        }

        builder.setAction(action);
    }

    public GoodsImpressionParams(boolean isImpression) {
        super(1);
        this.isImpression = isImpression;
    }
}
