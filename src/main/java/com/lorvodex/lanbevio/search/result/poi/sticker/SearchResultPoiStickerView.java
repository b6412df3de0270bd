/*
 * A LinearLayout with no behavior beyond the standard view constructors and a lazily built map
 * that remembers child lookups by id. The one- and two-argument constructors route through the
 * masked constructor into the three-argument one, which hands everything to LinearLayout.
 */
package com.lorvodex.lanbevio.search.result.poi.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultPoiStickerView extends LinearLayout {
    /**
     * Stays null until the first call to _$_findCachedViewById; the keys are boxed view ids.
     */
    public HashMap _$_findViewCache;

    public SearchResultPoiStickerView(Context context) {
        // Mask 6 sets bits 2 and 4, so the masked constructor passes null for the attributes and 0
        // for the style attribute.
        this(context, null, 0, 6, null);
    }

    public SearchResultPoiStickerView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attributes are kept and the style attribute becomes
        // 0.
        this(context, attributeSet, 0, 4, null);
    }

    public SearchResultPoiStickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Falls back to the default value for every argument flagged in the mask.
    public SearchResultPoiStickerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Looks up a child view by id and caches the result.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // When findViewById finds nothing, null is stored, and null reads back as a miss, so an
        // absent id is searched again on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
