/*
 * Supplies the exposure tracker's key for a position: the fully qualified class name of the
 * adapter item there, so every item of one class yields the same key.
 */
package lanbevio.search.trending.tracking;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Use item in adapter to provide class name
 */
public final class ItemTypeNameProvider extends Lambda<Object> implements Function2<Integer, View, Object> {

    public ItemTypeNameProvider(MultiTypeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    public final Object invoke(final Integer num, final View view) {
        // getOrNull returns null instead of throwing for an index outside the list, e.g. index 5
        // on a three-item list, which falls through to "invalid_item". The position itself must
        // not be null because it is unboxed.
        Object item = CollectionsKt.getOrNull(adapter.getItems(), num.intValue());
        if (item != null) {
            Class clazz = item.getClass();
            if (clazz != null) {
                String name = clazz.getName();
                if (name != null) {
                    return name;
                }
            }
        }
        return "invalid_item";
    }

    private final MultiTypeAdapter adapter;
}
