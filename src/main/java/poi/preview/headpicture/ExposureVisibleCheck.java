/*
 * Visibility test for exposure tracking: PoiHeadPictureTracker.bindExposure installs the shared
 * INSTANCE, and each check ignores the adapter position and defers to ExposureUtils.isViewVisible,
 * passing 0.5f and false.
 */
package poi.preview.headpicture;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureVisibleCheck extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final ExposureVisibleCheck INSTANCE = new ExposureVisibleCheck();

    public ExposureVisibleCheck() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Boolean invoke(Integer num, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return ExposureUtils.isViewVisible(view, 0.5f, false, 2, (Object) null);
    }
}
