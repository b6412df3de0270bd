/*
 * Frame layout that implements StatusListener but ignores visibility changes; each constructor
 * ends in the three-argument FrameLayout one, and child views are fetched through a lazily built
 * id cache.
 */
package com.lorvodex.lanbevio.pages.preview.pic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.search.result.callback.StatusListener;

public final class PicPreviewView extends FrameLayout implements StatusListener {
    public HashMap _$_findViewCache;

    public PicPreviewView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style attribute 0.
        this(context, null, 0, 6, null);
    }

    public PicPreviewView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PicPreviewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Bits in defaultMask select which arguments fall back to their defaults.
    public /* synthetic */ PicPreviewView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The map is created on first use, and a view found once is returned from it afterwards; an id
     * that findViewById cannot resolve is stored as null, which reads as a miss, so it is searched
     * again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
