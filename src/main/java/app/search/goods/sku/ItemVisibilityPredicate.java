/*
 * Tells the exposure tracker whether the item view at a position counts as visible. Positions at
 * or past the adapter's item count are rejected before ExposureUtils is asked about the view
 * itself.
 */
package app.search.goods.sku;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import exposure.ExposureUtils;

public final class ItemVisibilityPredicate extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    public final MultiTypeAdapter adapter;

    public ItemVisibilityPredicate(MultiTypeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public Boolean invoke(Integer position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (adapter.getItemCount() <= position) return false;
        // A ratio of 0.5 is passed to ExposureUtils together with the view.
        return ExposureUtils.isViewVisible(view, 0.5f, false, 2, null);
    }


}
