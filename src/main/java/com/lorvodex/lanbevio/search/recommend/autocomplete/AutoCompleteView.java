/*
 * A FrameLayout whose shorter constructors pass masks to a bridge constructor, which substitutes
 * null and 0 before calling the three-argument super constructor. Child lookups by id are cached
 * lazily in a map keyed by view id.
 */
package com.lorvodex.lanbevio.search.recommend.autocomplete;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AutoCompleteView extends FrameLayout {
    /**
     * Stays null until _$_findCachedViewById first runs. Nothing here clears it, so cached views
     * stay referenced for as long as this view does.
     */
    public HashMap viewCache;

    // Each bit set in mask replaces that argument with its default.
    public AutoCompleteView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AutoCompleteView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public AutoCompleteView(Context context, AttributeSet attributeSet) {
        // Example: AutoCompleteView(ctx, attrs) ends as super(ctx, attrs, 0), because mask 4
        // resets only defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // Only a non-null hit returns early; a stored null falls through to findViewById again.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public AutoCompleteView(Context context) {
        // Mask 6 resets both attributeSet and defStyleAttr, so the null and 0 passed here are
        // replaced by those same defaults.
        this(context, null, 0, 6, null);
    }
}
