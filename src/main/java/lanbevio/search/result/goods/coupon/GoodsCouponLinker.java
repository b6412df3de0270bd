/*
 * A ViewLinker tying ResultGoodsCouponV2View to GoodsCouponController and the coupon component;
 * the constructor just hands the three to ViewLinker.
 */
package lanbevio.search.result.goods.coupon;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.search.result.goods.couponv2.ResultGoodsCouponV2View;

/** Holds the coupon widget of the goods results with its controller and component. */
public final class GoodsCouponLinker extends ViewLinker<ResultGoodsCouponV2View, GoodsCouponController, GoodsCouponLinker, ResultGoodsCouponBuilder.ResultGoodsCouponComponent> {
    public GoodsCouponLinker(ResultGoodsCouponV2View view, GoodsCouponController controller, ResultGoodsCouponBuilder.ResultGoodsCouponComponent component) {
        super(view, controller, component);
    }
}
