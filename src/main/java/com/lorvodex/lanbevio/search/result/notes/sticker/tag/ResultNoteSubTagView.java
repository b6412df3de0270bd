/*
 * A constraint layout for one sub-tag that keeps a lazily created map from view id to view, so
 * repeated lookups of its children skip findViewById. Its constructors default the attribute set
 * and style through a bit mask.
 */
package com.lorvodex.lanbevio.search.result.notes.sticker.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultNoteSubTagView extends ConstraintLayout {
    public HashMap _$_findViewCache;

    /**
     * Creates the map on first use. An id that finds no view is stored as null and is searched
     * again next time, since a null hit falls through.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /** The layout's views by id, looked up once. */
    public final View findCachedView(int id) {
        return _$_findCachedViewById(id);
    }

    public ResultNoteSubTagView(Context context) {
        // Mask 6 sets both bits, giving a null attribute set and style 0.
        this(context, null, 0, 6, null);
    }

    public ResultNoteSubTagView(Context context, AttributeSet attributeSet) {
        // Mask 4 makes only the style fall back to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public ResultNoteSubTagView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 resets the attribute set, bit 4 the style attribute.
    public ResultNoteSubTagView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
