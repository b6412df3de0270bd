/*
 * Decides whether an item view counts as exposed for the exposure tracker: the position must lie
 * inside the adapter's items, and the view must then pass ExposureUtils.isVisible.
 */
package app.search.result.subtag;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExposureVisibilityFilter extends Lambda implements Function2 {
    public final MultiTypeAdapter adapter;

    public ExposureVisibilityFilter(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }

    public final boolean invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Positions at or beyond the item count are rejected first; with 3 items, position 3
        // returns false without looking at the view.
        if (this.adapter.getItemCount() <= position) return false;
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
