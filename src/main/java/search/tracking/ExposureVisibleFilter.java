/*
 * Visibility predicate for exposure tracking. It asks ExposureUtils.isVisible whether a row's view
 * is visible, passing a 0.5f ratio and false, and ignores the position. It holds no state, so the
 * single INSTANCE is shared.
 */
package search.tracking;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureVisibleFilter extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final ExposureVisibleFilter INSTANCE = new ExposureVisibleFilter();

    public ExposureVisibleFilter() {
        super(2);
    }

    @Override
    public Boolean invoke(Integer num, View view) {
        // The boxed overload exists to satisfy Function2 and delegates to the primitive one.
        return Boolean.valueOf(invoke(num.intValue(), view));
    }

    public final boolean invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isVisible(view, 0.5f, false, 2, (Object) null);
    }
}
