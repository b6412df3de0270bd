/*
 * Copies a template id and a coupon id, both captured at construction, onto a coupon-target
 * builder so that trackCouponEvent can identify the received coupon.
 */
package lanbevio.search.result.goods.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CouponTargetBuilder;

final class CouponIdSetter extends Lambda implements Function1 {
    private final String couponId;
    private final String templateId;

    /**
     * The template id comes first and the coupon id second, the reverse of the field order, so
     * callers must pass them in this order.
     */
    CouponIdSetter(String templateId, String couponId) {
        super(1);
        this.templateId = templateId;
        this.couponId = couponId;
    }

    public void invoke(CouponTargetBuilder couponTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(couponTargetBuilder, "$receiver");
        couponTargetBuilder.setTemplateId(this.templateId);
        couponTargetBuilder.setCouponId(this.couponId);
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((CouponTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

}
