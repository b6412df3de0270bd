/*
 * Defines a FrameLayout page view whose only addition is a lazily created map caching child
 * lookups by id. Its constructors chain down to the three-argument FrameLayout constructor.
 */
package com.lorvodex.lanbevio.pages.preview.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PicAndVideoPreviewPageView extends FrameLayout {

    /**
     * Created on first lookup; keys are boxed view ids and values are the views found.
     */
    public HashMap _$_findViewCache;

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A miss falls back to findViewById and stores the result, so later calls for the same id
        // skip the tree search when a view was found.
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public PicAndVideoPreviewPageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PicAndVideoPreviewPageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PicAndVideoPreviewPageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public PicAndVideoPreviewPageView(Context context, AttributeSet attributeSet, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : defStyleAttr);
    }
}
