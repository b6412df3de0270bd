/*
 * A LinearLayout that adds only a per-instance cache of child lookups by id. All its constructors
 * end in the three-argument LinearLayout constructor with defaults filled in by mask.
 */
package com.lorvodex.lanbevio.search.result.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultToolbarView extends LinearLayout {
    /**
     * Created on the first lookup rather than in the constructor, and keyed by the boxed view id.
     */
    public HashMap _$_findViewCache;

    public ResultToolbarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ResultToolbarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            // On a miss the view tree is searched and the result stored. A null result is stored
            // as well, so an id with no matching view is searched again on every call.
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    public ResultToolbarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /* Default-argument constructor: set mask bits replace the matching arguments with their defaults. */
    public /* synthetic */ ResultToolbarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 keeps the given attribute set but sets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
