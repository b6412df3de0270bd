/*
 * A frame layout for the single-choice filter popup. Its presenter reads the list and the frame
 * layout children through the id-keyed cache here. The shorter constructors go through the mask
 * constructor, which substitutes a null attribute set and a zero default style.
 */
package com.lorvodex.lanbevio.search.result.poi.singlePopView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultPoiFilterSinglePopViewView extends FrameLayout {
    public HashMap _$_findViewCache;

    // Caches view lookups by id.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public SearchResultPoiFilterSinglePopViewView(Context context) {
        // Mask 6 defaults both the attribute set and the style, while mask 4 in the next
        // constructor defaults only the style to 0.
        this(context, null, 0, 6, null);
    }

    public SearchResultPoiFilterSinglePopViewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SearchResultPoiFilterSinglePopViewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Applies the Kotlin default arguments selected by the mask bits.
    public SearchResultPoiFilterSinglePopViewView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
