/*
 * A LinearLayout that adds nothing to its parent's behaviour except the standard view constructors
 * and a lazily created cache that maps view ids to found child views.
 */
package com.lorvodex.lanbevio.search.recommend.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendToolbarView extends LinearLayout {
    public HashMap _$_findViewCache;

    public RecommendToolbarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RecommendToolbarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Creates the cache on first use, then returns the cached view for the id or calls
     * findViewById and stores the result. A null lookup result is stored too, but get returns null
     * for it, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public RecommendToolbarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public RecommendToolbarView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops the attribute set and bit 4 resets the style to 0. The one-argument
        // constructor passes 6 (2|4), so both are defaulted; the two-argument one passes 4, so
        // only the style becomes 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
