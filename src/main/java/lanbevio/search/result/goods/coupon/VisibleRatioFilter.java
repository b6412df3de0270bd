/*
 * Decides whether a list item's view counts as visible for exposure tracking. The position is
 * ignored, and CouponTrackHelper uses the single shared instance.
 */
package lanbevio.search.result.goods.coupon;

import android.view.View;

import exposure.ExposureUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VisibleRatioFilter extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final VisibleRatioFilter INSTANCE = new VisibleRatioFilter();

    VisibleRatioFilter() {
        super(2);
    }

    @Override
    public Boolean invoke(Integer position, View view) {
        return Boolean.valueOf(this.invoke(((Number) position).intValue(), view));
    }

    public final boolean invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The 0.5F and true arguments are fixed here, so every bound list uses the same visibility
        // test.
        return ExposureUtils.isViewVisible(view, 0.5F, true);
    }
}
