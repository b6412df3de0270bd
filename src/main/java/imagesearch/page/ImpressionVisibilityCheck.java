/*
 * Decides whether an item view counts as exposed by delegating to ExposureUtils.isVisible with
 * fixed arguments; the position is ignored.
 */
package imagesearch.page;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImpressionVisibilityCheck extends Lambda implements Function2 {
    /**
     * Shared stateless instance, created in the static block and handed to the exposure tracker.
     */
    public static final ImpressionVisibilityCheck INSTANCE;

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }

    public final boolean invoke(int position, View view) {
        return ExposureUtils.INSTANCE.isVisible(view, 0.5F, false, 2, null);
    }

    static {
        ImpressionVisibilityCheck instance = new ImpressionVisibilityCheck();
        INSTANCE = instance;
    }

    public ImpressionVisibilityCheck() {
        super(2);
    }
}
