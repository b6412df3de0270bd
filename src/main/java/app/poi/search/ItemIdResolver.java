/*
 * Maps a list position to an item id for the exposure tracker, reading the current item list of
 * the MultiTypeAdapter that backs the RecyclerView.
 */
package app.poi.search;

import android.view.View;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search.poi.model.SearchPoiItemBase;
import kotlin.collections.CollectionsKt;

public final class ItemIdResolver extends Lambda<String> implements Function2<Integer, View, String> {
    public final MultiTypeAdapter adapter;

    public ItemIdResolver(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public String invoke(Integer position, View view) {
        return invoke(position.intValue(), view);
    }

    public final String invoke(int i, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // getOrNull yields null for a position outside the adapter's item list, so an out-of-range
        // position does not throw. That null, and any item that is not a SearchPoiItemBase, both
        // produce the fixed id "invalid_item".
        Object item = CollectionsKt.getOrNull(this.adapter.getItems(), i);
        return item instanceof SearchPoiItemBase ? ((SearchPoiItemBase) item).getId() : "invalid_item";
    }
}
