/*
 * Stateless visibility test that PagePresenter.bindImpressionTracking hands to the exposure
 * tracker, through the single shared INSTANCE.
 */
package app.poi.search;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImpressionVisibilityCheck extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final ImpressionVisibilityCheck INSTANCE = new ImpressionVisibilityCheck();

    public ImpressionVisibilityCheck() {
        super(2);
    }

    @Override
    public Boolean invoke(Integer position, View view) {
        return invoke(position.intValue(), view);
    }

    /**
     * The position argument is ignored. The result comes only from ExposureUtils.isViewVisible,
     * called on the view with a 0.5f argument, and is returned unchanged.
     */
    public final boolean invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isViewVisible(view, 0.5f, false, 2, null);
    }
}
