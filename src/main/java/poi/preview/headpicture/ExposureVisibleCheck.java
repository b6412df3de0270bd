package poi.preview.headpicture;

import android.view.View;

import exposure.ExposureUtils;

import p.z.b.Function2;
import p.z.c.Intrinsics;
import p.z.c.Lambda;

/**
 * Visibility check for exposure tracking. It passes 0.5f to ExposureUtils.isViewVisible and
 * ignores the adapter position.
 */
public final class ExposureVisibleCheck extends Lambda implements Function2<Integer, View, Boolean> {
    public static final ExposureVisibleCheck INSTANCE = new ExposureVisibleCheck();

    public ExposureVisibleCheck() {
        super(2);
    }

    @Override // p.z.b.Function2
    public final Boolean invoke(Integer num, View view) {
        Intrinsics.b(view, "view");
        return ExposureUtils.isViewVisible(view, 0.5f, false, 2, (Object) null);
    }
}
