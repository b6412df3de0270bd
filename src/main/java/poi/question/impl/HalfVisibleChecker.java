/*
 * Visibility check for the exposure tracker. It ignores the position and asks
 * ExposureUtils.isVisible about the view with a ratio of 0.5. The boxed overload unboxes the
 * position, so a null Integer would throw.
 */
package poi.question.impl;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HalfVisibleChecker extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {

    public static final HalfVisibleChecker INSTANCE = new HalfVisibleChecker();

    public HalfVisibleChecker() {
        super(2);
    }

    @Override
    public Boolean invoke(Integer num, View view) {
        return Boolean.valueOf(invoke(num.intValue(), view));
    }

    public final boolean invoke(int index, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
