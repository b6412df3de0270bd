/*
 * A FrameLayout that serves as the default view of a secondary page. Its constructor overloads all
 * pass down to the three-argument one, and a map created on first use keeps each child view lookup
 * by id.
 */
package com.lorvodex.lanbevio.pages.secondary.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 二级页面提供的默认视图。
 */
public final class SecondaryPageView extends FrameLayout {

    public HashMap _$_findViewCache;

    public SecondaryPageView(Context context) {
        this(context, null);
    }

    public SecondaryPageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SecondaryPageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: set bits in mask select the default for that argument.
    public SecondaryPageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
                             DefaultConstructorMarker marker) {
        // For example, mask 6 gives a null attributeSet and a zero defStyleAttr, while mask 2
        // alone keeps the caller's defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View _$_findCachedViewById(int i) {
        // The cache is created on the first lookup, not in the constructor.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A missing id stores null, and get then returns null again, so each later call for that
        // id repeats findViewById.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public View getCachedView(int i) {
        return _$_findCachedViewById(i);
    }
}
