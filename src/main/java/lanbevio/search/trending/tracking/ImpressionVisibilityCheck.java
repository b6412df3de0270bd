/*
 * Visibility predicate for the exposure tracker. It ignores the adapter position and answers only
 * from ExposureUtils.isVisible on the view, passing 0.5 and false as the arguments shown; one
 * shared instance serves every tracker.
 */
package lanbevio.search.trending.tracking;

import android.view.View;

import exposure.ExposureUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImpressionVisibilityCheck extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public static final ImpressionVisibilityCheck instance = new ImpressionVisibilityCheck();

    public ImpressionVisibilityCheck() {
        super(2);
    }

    public final Boolean invoke(final Integer num, final View view) {
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
