/*
 * Puts a template id, captured at construction, into a coupon-target builder. trackItemEvent uses
 * it with the coupon item's id, so item events carry no separate coupon id.
 */
package lanbevio.search.result.goods.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CouponTargetBuilder;

final class TemplateIdSetter extends Lambda implements Function1 {
    private final String templateId;

    public void invoke(CouponTargetBuilder couponTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(couponTargetBuilder, "$receiver");
        couponTargetBuilder.setTemplateId(this.templateId);
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((CouponTargetBuilder) receiver);
        return Unit.INSTANCE;
    }

    TemplateIdSetter(String templateId) {
        super(1);
        this.templateId = templateId;
    }

}
