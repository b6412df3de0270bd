/*
 * Visibility check used by the exposure tracker: given an adapter position and its view, it
 * rejects positions at or past the adapter's item count and otherwise defers to
 * ExposureUtils.isVisible.
 */
package xhs.lanbevio.skutagfilter;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TagVisibilityPredicate extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    final MultiTypeAdapter adapter;

    TagVisibilityPredicate(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    public Boolean invoke(Integer position, View view) {
        return invoke(position.intValue(), view);
    }

    public final boolean invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // For example, with 3 items position 3 returns false without checking the view, while
        // position 2 goes on to the visibility test.
        if (this.adapter.getItemCount() <= position) {
            return false;
        }
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
