/*
 * Provides a LinearLayout for the similar-items view, with a cache of child views looked up by id
 * that is built on first use.
 */
package com.lorvodex.lanbevio.pages.similarv3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarItemsV3View extends LinearLayout {
    public HashMap _$_findViewCache;

    public SimilarItemsV3View(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public SimilarItemsV3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public SimilarItemsV3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Bits in mask choose the defaults: bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0. The one-argument constructor's mask 6 therefore yields (context, null,
     * 0), and the two-argument constructor's mask 4 keeps attrs and uses 0.
     */
    public SimilarItemsV3View(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The map is created on the first lookup, and a hit returns the stored view without searching
     * the tree. A miss stores whatever findViewById returns; because a stored null reads back as a
     * miss, an id that is not found is searched again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
