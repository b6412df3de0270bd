/*
 * Fills an ad-target builder for a coupon-receive-success event. It uses the same target type and
 * display style as ClickTypeSetter, but with a fixed go_to_receive_success action.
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

final class ReceiveSuccessSetter extends Lambda implements Function1 {
    /**
     * It captures nothing, so the single shared instance serves every trackCouponEvent call.
     */
    public static final ReceiveSuccessSetter INSTANCE = new ReceiveSuccessSetter();

    public void invoke(AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.mall_coupon_target);
        adTargetBuilder.setAction(ActionType.go_to_receive_success);
        adTargetBuilder.setDisplayStyle(DisplayStyle.target_in_coupon_desc);
    }

    /**
     * Casts the receiver to AdTargetBuilder, so a different argument type throws
     * ClassCastException, and returns Unit as Function1 requires.
     */
    @Override
    public Object invoke(Object receiver) {
        this.invoke((AdTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    ReceiveSuccessSetter() {
        super(1);
    }
}
