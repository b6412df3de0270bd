/*
 * A FrameLayout for the goods page. Its Kotlin-style default-argument constructors all funnel into
 * the three-argument constructor, and a lazily created id-to-view map caches findViewById results.
 */
package com.lorvodex.lanbevio.pages.sku.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuView extends FrameLayout {
    public HashMap viewCache;

    public SkuView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style becomes 0.
        this(context, null, 0, 6, null);
    }

    // Default-arguments constructor: mask bit 2 drops the attribute set, bit 4 resets the style to 0
    public SkuView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public SkuView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and resets only the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public SkuView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is cached, but it reads back as a miss, so that id is searched again on
        // the next call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
