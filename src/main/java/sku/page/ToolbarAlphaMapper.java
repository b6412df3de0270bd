/*
 * Converts the presenter's scroll offsets into toolbar alpha values for bindToolbarAlpha, which
 * maps the scroll stream through INSTANCE.
 */
package sku.page;

import android.content.res.Resources;
import android.util.TypedValue;

import io.reactivex.functions.Function;

/**
 * Maps the vertical scroll offset to the toolbar alpha: 1 at or below -290dp, 0 at or above 0, linear in between.
 */
public final class ToolbarAlphaMapper<T, R> implements Function<T, R> {
    public static final ToolbarAlphaMapper INSTANCE = new ToolbarAlphaMapper<>();

    public final float computeToolbarAlpha(Integer num) {
        int intValue = num.intValue();
        float f = -290;
        Resources system = Resources.getSystem();
        // The threshold is converted from dp to pixels using the system display metrics and
        // truncated to int for this comparison.
        if (intValue <= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, system.getDisplayMetrics())) {
            return 1.0f;
        }
        if (num.intValue() >= 0) {
            return 0.0f;
        }
        // Between the bounds, the alpha is the offset divided by the negative pixel threshold; at
        // density 2 the threshold is -580, so an offset of -290 gives 0.5.
        float intValue2 = (float) num.intValue();
        Resources system2 = Resources.getSystem();
        return intValue2 / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, system2.getDisplayMetrics());
    }

    @Override
    public Object apply(Object o1) {
        return computeToolbarAlpha((Integer) o1);
    }
}
