/*
 * Gives the exposure tracker a string id for the adapter item at a position, so the tracker can
 * tell items apart. Page-info and note items report their own id. Any other item reports its
 * class's simple name, and a missing item reports an empty string.
 */
package lanbevio.sku.page;

import android.view.View;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdResolver extends Lambda implements Function2 {
    public final MultiTypeAdapter adapter;

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }

    public final String invoke(int position, View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // getOrNull yields null when the position is outside the adapter's item list, which leads
        // to the empty-string result below.
        Object data = CollectionsKt.getOrNull(adapter.getItems(), position);
        String id;
        if (data instanceof SkuPageInfoV3) {
            id = ((SkuPageInfoV3) data).getId();
        } else if (data instanceof SearchNoteItem) {
            id = ((SearchNoteItem) data).getId();
        } else {
            // Every item of the same other type gets the same id, since two items of one class
            // both report that class's simple name.
            Class dataClass = data != null ? data.getClass() : null;
            if (dataClass != null) {
                String simpleName = dataClass.getSimpleName();
                if (simpleName != null) {
                    id = simpleName;
                    return id;
                }
            }

            id = "";
        }

        return id;
    }

    public ItemIdResolver(MultiTypeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }
}
