/*
 * A frame layout that consumes every touch event and turns each press-down into a click, with a
 * lazily built id-to-view cache beside it. All constructors funnel into the three-argument one
 * through the mask constructor.
 */
package com.lorvodex.lanbevio.search.result.notes.item.onebox.easteregg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EasterEggView extends FrameLayout {
    public HashMap _$_findViewCache;

    /**
     * Returns the cached view for an id, or else finds it and caches it. An id that finds no view
     * is stored as null, so it is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public EasterEggView(Context context) {
        // Mask 6 sets both bits, so the attribute set becomes null and the style 0.
        this(context, null, 0, 6, null);
    }

    public EasterEggView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public EasterEggView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 resets the attribute set, bit 4 the style attribute.
    public EasterEggView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action 0 is ACTION_DOWN, so the click fires when the finger lands, not on release.
            if (motionEvent.getAction() == 0) {
                performClick();
            }
        }
        // Returning true for every event, including a null one, keeps the whole gesture in this
        // view.
        return true;
    }
}
