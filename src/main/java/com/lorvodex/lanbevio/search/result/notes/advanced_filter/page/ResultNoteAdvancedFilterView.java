/*
 * A DrawerLayout that serves as the filter page's root view. Besides the usual three constructors,
 * it has one that fills in default arguments. Child views looked up by id are cached in a lazily
 * created map.
 */
package com.lorvodex.lanbevio.search.result.notes.advanced_filter.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultNoteAdvancedFilterView extends DrawerLayout {
    public HashMap _$_findViewCache;

    public ResultNoteAdvancedFilterView(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Bit 2 of the mask replaces attributeSet with null, and bit 4 replaces the style with 0. The
     * one-argument constructor passes 6, so both take their defaults.
     */
    public ResultNoteAdvancedFilterView(Context context, AttributeSet attributeSet, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    /**
     * A null result is cached too, but a null read counts as a miss, so later calls search again.
     */
    public View findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    public ResultNoteAdvancedFilterView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ResultNoteAdvancedFilterView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        // The context check runs after super because Java requires the super call to come first.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
