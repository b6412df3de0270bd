/*
 * Hosts the skin detect solution screen: createLinker() builds the view linker through
 * SkinDetectSolutionBuilder with an empty parent component, and a small map caches views looked up
 * by id.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import com.lorvodex.foundation.framework.v2.ViewLinker;

public final class SkinDetectSolutionActivity extends XhsActivity {
    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Creates the map on first use and keys it by the boxed id. An id missing from the layout
     * stores null, which reads as a miss again, so findViewById runs on every call for that id.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        return new SkinDetectSolutionBuilder(new SkinDetectSolutionBuilder.ParentComponent() {
        }).build(viewGroup, this);
    }
}
