/*
 * Opens the goods page and builds its view tree. Launcher.start packs the goods id, plus any award
 * id, raw URL and page info that are given, into an Intent and starts this activity. The static
 * startActivity only forwards to that method. createLinker, an override of the base activity,
 * starts a search performance trace and then builds the page through SkuBuilder with a
 * SkuLinkerCallback as its dependency. A lazily created id-to-view map caches findViewById
 * lookups.
 */
package com.lorvodex.lanbevio.pages.sku.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import search.entry.SearchEntryParams;
import sku.page.SkuBuilder;
import app.apm.trace.SearchPerfTracer;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuActivity extends LanbevioBaseActivity {
    public static final Launcher Companion = new Launcher(null);
    public HashMap _$_findViewCache;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, String goodsId, String awardId, String rawUrl, SkuPageInfoV3 pageInfo) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
            Intent intent = new Intent(context, SkuActivity.class);
            intent.putExtra("goods_id", goodsId);
            // Optional extras are added only when non-null, so the receiving side finds the key
            // absent rather than mapped to null.
            if (awardId != null) {
                intent.putExtra("award_id", awardId);
            }
            if (rawUrl != null) {
                // The raw URL key is read from SearchEntryParams rather than written as a literal
                // here.
                intent.putExtra(SearchEntryParams.Companion.getRawUrlKey(), rawUrl);
            }
            if (pageInfo != null) {
                intent.putExtra("outter_data", pageInfo);
            }
            context.startActivity(intent);
        }
    }

    /** The form Kotlin callers use (SkuFilterPage): the same as Companion.start. */
    public static void startActivity(Context context, String goodsId, String awardId, String rawUrl, SkuPageInfoV3 pageInfo) {
        Companion.start(context, goodsId, awardId, rawUrl, pageInfo);
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // The trace starts before the build, so the time SkuBuilder spends building falls inside
        // it.
        SearchPerfTracer.instance.startSkuTrace();
        return new SkuBuilder(new SkuLinkerCallback()).build(viewGroup, this);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing does nothing if no lookup has happened yet, because the map is only created on
        // the first lookup.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is stored too, but get then returns null for that id, so the next call
        // searches the view tree again.
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
