/*
 * Defines a CoordinatorLayout-based page view. Its only addition to the standard three view
 * constructors is a lazily built cache of child-view lookups by id.
 */
package com.lorvodex.lanbevio.pages.poi.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PoiPageView extends CoordinatorLayout {
    public HashMap _$_findViewCache;

    public PoiPageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PoiPageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PoiPageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Bits in i pick the defaults: 2 replaces attributeSet with null and 4 replaces defStyleAttr
     * with 0. The one-argument constructor passes 6, so both are defaulted.
     */
    public PoiPageView(Context context, AttributeSet attributeSet, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is stored too, but get then returns null again, so a missing id is
        // searched for on every call.
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
