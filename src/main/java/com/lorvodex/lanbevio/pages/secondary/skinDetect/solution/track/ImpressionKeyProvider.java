/*
 * Maps a list position to a string key for impression tracking by looking up the item in the
 * adapter's items. The untyped invoke unboxes the position and casts the view, then the typed
 * invoke chooses the key. The adapter is read on every call, so keys follow its items as they are
 * at call time, not as they were when the helper was set up.
 */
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
        // The position must arrive as a Number and the view as a View, or these casts throw.
        return invoke(((Number) position).intValue(), (View) itemView);
    }

    /**
     * A note is keyed by its id. Any other item is keyed by its class's simple name, so all items
     * of one class share a key. A position outside the list gives an empty key.
     */
    public final String invoke(int position, View view) {
        Class itemClass;
        String name;
        String key = "";
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
        // Takes the item at this position, or null when the index is out of range, so stale
        // positions do not throw.
        Object item = CollectionsKt.getOrNull(this.multiTypeAdapter.getItems(), position);
        if (item instanceof SearchNoteItem) {
            // For example, a note with id "abc" at position 3 gives the key "abc", whatever other
            // notes are around it.
            return ((SearchNoteItem) item).getId();
        }
        // Items other than notes are keyed by their class name
        if (!(item == null || (itemClass = item.getClass()) == null)) {
            if (!(itemClass == null || (name = itemClass.getSimpleName()) == null)) {
                key = name;
            }
        }
        return key;
    }
}
