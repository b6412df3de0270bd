package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import android.view.View;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Gives each list position a key, which the impression helper uses to tell items apart.
 */
public final class ImpressionKeyProvider extends Lambda implements Function2 {
    public final MultiTypeAdapter multiTypeAdapter;

    public ImpressionKeyProvider(MultiTypeAdapter multiTypeAdapter) {
        super(2);
        this.multiTypeAdapter = multiTypeAdapter;
    }

    @Override
    public Object invoke(Object position, Object itemView) {
        return invoke(((Number) position).intValue(), (View) itemView);
    }

    /**
     * A note is keyed by its id. Any other item is keyed by its class's simple name, so all items
     * of one class share a key. A position outside the list gives an empty key.
     */
    public final String invoke(int i, View view) {
        Class obj;
        String str;
        String str2 = "";
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // Takes the item at this position, or null when the index is out of range, so stale
        // positions do not throw.
        Object obj2 = CollectionsKt.getOrNull(this.multiTypeAdapter.getItems(), i);
        if (obj2 instanceof SearchNoteItem) {
            return ((SearchNoteItem) obj2).getId();
        }
        // Items other than notes are keyed by their class name
        if (!(obj2 == null || (obj = obj2.getClass()) == null)) {
            if (!(obj == null || (str = obj.getSimpleName()) == null)) {
                str2 = str;
            }
        }
        return str2;
    }
}
