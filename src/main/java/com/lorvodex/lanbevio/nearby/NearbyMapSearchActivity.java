/*
 * Hosts the nearby map search screen: createLinker turns off swipe-back and has
 * NearbySearchBuilder, given an empty LinkerCallback, build the screen's linker into the parent
 * view group for this activity. _$_findCachedViewById keeps findViewById results per id in a map
 * created on first use, and _$_clearFindViewByIdCache empties that map.
 */
package com.lorvodex.lanbevio.nearby;

import android.view.View;
import android.view.ViewGroup;

import nearby.NearbySearchBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 附近搜索地图选择页
 */
public final class NearbyMapSearchActivity extends LanbevioBaseActivity {

    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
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
        View findViewById = findViewById(id);
        // A null result is stored too, but a later get that returns null counts as a miss, so an
        // absent id is looked up again on every call.
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        setSwipeBackEnabled(false);
        return new NearbySearchBuilder(new LinkerCallback()).build(viewGroup, this);
    }
}
