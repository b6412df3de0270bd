/*
 * Decides for the ExposureTracker whether a row's view counts as visible, looking only at the view
 * and ignoring the position.
 */
package app.poi.answerdetail;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImpressionVisibilityPredicate extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final ImpressionVisibilityPredicate INSTANCE = new ImpressionVisibilityPredicate();

    public ImpressionVisibilityPredicate() {
        super(2);
    }

    @Override
    public final Boolean invoke(Integer position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Delegates to ExposureUtils.isVisible with 0.5f and false as its settings.
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
