/*
 * Visibility test for the ExposureTracker set up in ChildSceneExposureTracker.bindExposure. The
 * position is ignored, and the answer depends only on the view.
 */
package poi.childscene.presenter;

import android.view.View;

import exposure.ExposureUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HalfVisibleCheck extends Lambda implements Function2 {
    public static final HalfVisibleCheck INSTANCE = new HalfVisibleCheck();

    public HalfVisibleCheck() {
        super(2);
    }

    @Override
    public Object invoke(Object position, Object view) {
        // Unboxes the position from Number before delegating, then returns the boolean result
        // boxed.
        return invoke(((Number) position).intValue(), (View) view);
    }

    public final boolean invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // an item counts as exposed once half of its view is visible
        return ExposureUtils.isViewVisible(view, 0.5f, false, 2, null);
    }
}
