/*
 * LinearLayout used as the dialog's content root. It keeps a lazily created map from view id to
 * child view, which the presenter reads its children through. Its shorter constructors fill in
 * defaults using a bit mask.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkinModifyItemView extends LinearLayout {
    public HashMap _$_findViewCache;

    /**
     * The map is created on first use. A miss calls findViewById and stores the result. A null
     * result is stored too, but since get then returns null again, that id is looked up afresh on
     * every call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    /**
     * Empties the cache so later lookups hit findViewById again. If the map was never created,
     * nothing happens.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public SkinModifyItemView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public SkinModifyItemView(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker marker) {
        // Bit 2 of i3 replaces attributeSet with null and bit 4 replaces i2 with 0. For example, a
        // mask of 6 uses both defaults.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    public SkinModifyItemView(Context context, AttributeSet attributeSet) {
        // A mask of 4 keeps the given attributeSet and sets the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public SkinModifyItemView(Context context) {
        this(context, null, 0, 6, null);
    }
}
