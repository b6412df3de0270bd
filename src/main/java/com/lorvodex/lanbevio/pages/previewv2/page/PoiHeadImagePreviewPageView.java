/*
 * A FrameLayout with no behaviour of its own beyond construction and a lazily built cache that
 * maps view ids to found views. All three public constructors lead into the three-argument one,
 * which passes context, attributes and default style attribute to FrameLayout and rejects a null
 * context.
 */
package com.lorvodex.lanbevio.pages.previewv2.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PoiHeadImagePreviewPageView extends FrameLayout {
    /**
     * Map from view id to found view; it stays null until the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * A view is found once and then served from the map. A null result is stored too, but a stored
     * null looks like a miss, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Bits of i2 mark the arguments that fall back to their defaults.
    public PoiHeadImagePreviewPageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i2 = 6 sets bits 2 and 4, so attributeSet becomes null and i becomes 0,
        // whatever values were passed.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public PoiHeadImagePreviewPageView(Context context) {
        // Flag 6 makes both the attributes and the style attribute fall back to their defaults.
        this(context, null, 0, 6, null);
    }

    public PoiHeadImagePreviewPageView(Context context, AttributeSet attributeSet) {
        // Flag 4 resets only the style attribute, to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public PoiHeadImagePreviewPageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
