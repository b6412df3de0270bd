/*
 * Turns an adapter position into the id reported for impression tracking, reading the item at that
 * position from the adapter's list and taking its own id for note and goods items.
 */
package imagesearch.page;

import android.view.View;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.search.model.GoodsItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImpressionIdProvider extends Lambda implements Function2 {
    public ImpressionIdProvider(MultiTypeAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object position, Object view) {
        return invoke(((Number) position).intValue(), (View) view);
    }

    public final String invoke(int position, View view) {
        // getOrNull yields null for a position outside the list, so an out-of-range position falls
        // through to "invalid_item" instead of throwing.
        Object item = CollectionsKt.getOrNull(this.adapter.a(), position);
        if ((item instanceof NoteItemBean)) {
            NoteItemBean noteItem = (NoteItemBean)item;
            String id = noteItem.getId();
            return id;
        } else {
            String id;
            if ((item instanceof GoodsItem)) {
                id = ((GoodsItem)item).getId();
            } else {
                id = "invalid_item";
            }
            return id;
        }
    }
    
    
    /**
     * The adapter whose current list is read on every call, so ids follow later list changes.
     */
    public final MultiTypeAdapter adapter;
}
