/*
 * A frame layout with no behaviour of its own beyond its constructor chain and an id-keyed cache
 * of child views. The shorter constructors go through the mask constructor, which substitutes a
 * null attribute set and a zero default style before reaching the FrameLayout constructor.
 */
package com.lorvodex.lanbevio.search.result.poi.popview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPoiFilterPopViewView extends FrameLayout {
    public HashMap _$_findViewCache;

    // Caches view lookups by id.
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing id is stored as null, which reads as a miss, so it is looked up again next
        // time; found views are returned from the map without searching the hierarchy.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public SearchResultPoiFilterPopViewView(Context context) {
        // Mask 6 defaults both the attribute set and the style to null and 0, while mask 4 at the
        // two-argument constructor defaults only the style.
        this(context, null, 0, 6, null);
    }

    public SearchResultPoiFilterPopViewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SearchResultPoiFilterPopViewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Applies the Kotlin default arguments selected by the mask bits.
    public SearchResultPoiFilterPopViewView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
