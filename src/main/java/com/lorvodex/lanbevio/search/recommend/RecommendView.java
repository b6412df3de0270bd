/*
 * A LinearLayout whose one- and two-argument constructors pass a mask to a bridge constructor,
 * which reaches the three-argument super constructor. It also lazily caches child views looked up
 * by id.
 */
package com.lorvodex.lanbevio.search.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendView extends LinearLayout {
    /**
     * Created on the first lookup; this class never removes entries from it.
     */
    public HashMap viewCache;

    // Each bit set in mask replaces that argument with its default.
    public RecommendView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RecommendView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public RecommendView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only the defStyleAttr bit, so this call becomes (context, attributeSet, 0).
        this(context, attributeSet, 0, 4, null);
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A stored null counts as a miss, so an id with no matching child is searched again on
        // every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public RecommendView(Context context) {
        // Mask 6 is 2 plus 4, so attributeSet and defStyleAttr both take their defaults, null and
        // 0.
        this(context, null, 0, 6, null);
    }
}
