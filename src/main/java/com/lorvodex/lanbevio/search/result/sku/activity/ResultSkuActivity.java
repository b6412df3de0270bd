/*
 * An activity whose content comes from createLinker, an override of the base activity that builds
 * a ToolbarRouter over the parent view group with a fresh ToolbarBuilder. The two cache methods
 * remember and reset findViewById lookups.
 */
package com.lorvodex.lanbevio.search.result.sku.activity;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.search.toolbar.ToolbarRouter;
import app.search.toolbar.ToolbarBuilder;

public final class ResultSkuActivity extends LanbevioBaseActivity {
    /**
     * Null until the first cached lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // After clearing, the next lookups call findViewById again and so pick up views
            // replaced in the meantime.
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        // A null result is cached too, but it reads back as a miss, so a missing id is searched on
        // every call.
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public ToolbarRouter createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        ToolbarBuilder resultSkuLinkerBuilder = new ToolbarBuilder();
        // A new builder is made on each call, and this activity is passed along with the parent
        // group.
        return resultSkuLinkerBuilder.build(viewGroup, this);
    }
}
