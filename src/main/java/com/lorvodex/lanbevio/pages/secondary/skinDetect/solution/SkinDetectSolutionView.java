/*
 * LinearLayout used as the page's root view, with a lazily built map from view id to child view so
 * repeated lookups by the presenter skip findViewById.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SkinDetectSolutionView extends LinearLayout {
    public HashMap _$_findViewCache;

    public SkinDetectSolutionView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SkinDetectSolutionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SkinDetectSolutionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public SkinDetectSolutionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask marks which arguments take defaults: bit 2 nulls the attribute set, bit 4
        // zeroes the style. The one-argument constructor passes 6, so both are defaulted; the
        // two-argument one passes 4 and keeps its attribute set.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        // A failed lookup is stored as null but still reads back as null, so ids with no matching
        // view are searched again on every call.
        if (view == null) {
            View findViewById = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
            return findViewById;
        }
        return view;
    }
}
