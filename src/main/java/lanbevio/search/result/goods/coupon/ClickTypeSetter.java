/*
 * Fills an ad-target builder for a coupon-item event: the target type is the mall coupon target,
 * the display style is in the coupon description, and the action depends on the flag captured at
 * construction.
 */
package lanbevio.search.result.goods.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

final class ClickTypeSetter extends Lambda implements Function1 {
    private final boolean impression;

    public void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.mall_coupon_target);
        // True records an impression and false records a click; CouponTrackHelper's exposure
        // callback passes true.
        ActionType action = this.impression ? ActionType.impression : ActionType.click;
        adTargetBuilder.setAction(action);
        adTargetBuilder.setDisplayStyle(DisplayStyle.target_in_coupon_desc);
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((AdTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    ClickTypeSetter(boolean impression) {
        super(1);
        this.impression = impression;
    }

}
