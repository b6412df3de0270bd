/*
 * Rx mapper turning a vertical scroll offset in pixels into a fraction from 0 to 1, logging each
 * offset it receives.
 */
package poi.page2;

import android.content.res.Resources;
import android.util.TypedValue;

import search.helpers.ErrorReporter;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollOffsetFractionMapper<T, R> implements Function<T, R> {
    public static final ScrollOffsetFractionMapper INSTANCE = new ScrollOffsetFractionMapper();

    public final float toAlphaFraction(Integer num) {
        StringBuilder sb = new StringBuilder();
        sb.append("rvScrollAndAppbarOffsetChangeEvents ");
        sb.append(num);
        ErrorReporter.logTagged("PoiPageController", sb.toString());
        // Offsets at or past -180dp clamp to 1; at system density 3.0 that bound is -540px.
        if (Intrinsics.compare(num.intValue(), -((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 180, Resources.getSystem().getDisplayMetrics()))) <= 0) {
            return 1.0f;
        }
        // Zero or positive offsets, that is not scrolled up, clamp to 0.
        if (Intrinsics.compare(num.intValue(), 0) >= 0) {
            return 0.0f;
        }
        // Dividing by negative 180dp keeps the result positive: -270px at density 3.0 gives -270 /
        // -540 = 0.5.
        return ((float) num.intValue()) / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) -180, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public Object apply(Object obj) {
        return Float.valueOf(toAlphaFraction((Integer) obj));
    }
}
