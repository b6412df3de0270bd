/*
 * A LinearLayout root for the history screen that caches child lookups by id, so the presenter can
 * fetch toolbarLy and contentRv repeatedly without searching the view tree each time.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SkinDetectHistoryView extends LinearLayout {
    public HashMap _$_findViewCache;

    public SkinDetectHistoryView(Context context) {
        // Every constructor ends in the three-argument one, with defStyleAttr 0 and a null
        // AttributeSet where none is given.
        this(context, null, 0);
    }

    /**
     * The map is created on first use. A missing id stores null, and because a null hit looks the
     * same as a miss, the tree is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Needed after child views are replaced; otherwise later lookups keep returning the stale
     * cached views.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public SkinDetectHistoryView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SkinDetectHistoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
