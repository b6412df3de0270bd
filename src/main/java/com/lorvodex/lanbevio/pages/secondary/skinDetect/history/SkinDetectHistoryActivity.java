/*
 * Activity whose whole view tree comes from a SkinDetectHistoryBuilder built into the parent view
 * group. It also keeps a lazily created map from view ids to looked-up views.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.page.SkinDetectHistoryBuilder;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.Intrinsics;

public final class SkinDetectHistoryActivity extends XhsActivity {
    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * The map is created on first use. A hit returns the stored view. A miss calls findViewById
     * and stores the result; a stored null reads back as a miss, so that id is looked up again on
     * the next call.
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

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // The ParentComponent passed to the builder is an anonymous class that declares no
        // members. The builder's build call receives the parent view group and this activity.
        return new SkinDetectHistoryBuilder(new SkinDetectHistoryBuilder.ParentComponent() {
        }).build(viewGroup, this);
    }
}
