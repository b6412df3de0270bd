/*
 * Visibility test handed to the exposure tracker in SkuTrackHelper.setupExposure. One shared
 * instance decides whether an item view counts as visible by delegating to ExposureUtils.isVisible
 * with fixed arguments.
 */
package lanbevio.sku.page;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureVisibleChecker extends Lambda implements Function2 {
    public static final ExposureVisibleChecker INSTANCE = new ExposureVisibleChecker();

    public ExposureVisibleChecker() {
        super(2);
    }

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }

    /**
     * The position argument is not consulted; only the view decides the result.
     */
    public final boolean invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isVisible(view, 0.5F, false, 2, (Object)null);
    }
}
