package sku.comments;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Decides for the exposure tracker whether the view at an adapter position counts as visible.
 */
public final class ExposureVisibilityCheck extends Lambda implements Function2 {
    public final MultiTypeAdapter adapter;

    public ExposureVisibilityCheck(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke(((Number) obj).intValue(), (View) obj2);
    }

    public final boolean invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The item-count test runs first, so ExposureUtils.isViewVisible, called with 0.5f and
        // false, runs only for positions still in the adapter.
        return this.adapter.getItemCount() > i && ExposureUtils.isViewVisible(view, 0.5f, false, 2, (Object) null);
    }
}
