/*
 * Visibility test given to the exposure tracker in bindImpression; a single stateless INSTANCE is
 * shared.
 */
package poi.page;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibilityCheck extends Lambda implements Function2 {
    public static final VisibilityCheck INSTANCE = new VisibilityCheck();

    public VisibilityCheck() {
        super(2);
    }

    @Override
    public Object invoke(Object num, Object view) {
        return invoke(((Number) num).intValue(), (View) view);
    }

    public final boolean invoke(int i, View view) {
        // Throws if the tracker passes a null view.
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The position is ignored, so the answer depends only on the view, as checked by
        // ExposureUtils.isVisible with 0.5f and false.
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
