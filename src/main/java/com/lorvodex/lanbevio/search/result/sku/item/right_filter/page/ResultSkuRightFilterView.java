/*
 * A DrawerLayout used as the filter page's view. It adds only the usual constructor chain and a
 * lazily filled id-to-view cache, which the presenter uses for every child lookup.
 */
package com.lorvodex.lanbevio.search.result.sku.item.right_filter.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultSkuRightFilterView extends DrawerLayout {
    public HashMap _$_findViewCache;

    public ResultSkuRightFilterView(Context context) {
        // Mask 6 replaces both the attributes and the style attribute, with null and 0.
        this(context, null, 0, 6, null);
    }

    public ResultSkuRightFilterView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes and sets only the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public ResultSkuRightFilterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Falls back to the default value for every argument flagged in the mask.
    public ResultSkuRightFilterView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Looks up a child view by id and caches the result.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null stored for an id that wasn't found reads back as a miss, so that id is searched
        // on every call, while found views are returned from the map even after they leave the
        // hierarchy.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
