/*
 * Activity whose screen is built by PoiPreviewBuilder: the Launcher companion starts it with a
 * page id and a head image URL as intent extras, and createLinker assembles the view tree from the
 * builder with an empty PoiPreviewLinkerComponent as its dependency.
 */
package com.lorvodex.lanbevio.pages.previewv2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import lanbevio.poi.preview.PoiPreviewBuilder;

public final class PoiPreviewImageActivity extends LanbevioBaseActivity {
    public static final Launcher Companion = new Launcher(null);
    public HashMap _$_findViewCache;

    public static final class Launcher {
        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Extras go under the keys page_id and head_image, which the reading side must use
         * exactly; the activity is started straight from the given context.
         */
        public final void start(Context context, String pageId, String officialImageUrl) {
            Intent intent = new Intent(context, PoiPreviewImageActivity.class);
            intent.putExtra("page_id", pageId);
            intent.putExtra("head_image", officialImageUrl);
            context.startActivity(intent);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // The cache map is created only on first lookup, so it may still be null here.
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
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        // A new dependency component and builder are made on each call, and the linker is built
        // for the given parent group and this activity.
        PoiPreviewBuilder poiPreviewBuilder = new PoiPreviewBuilder(new PoiPreviewLinkerComponent());
        return poiPreviewBuilder.build(viewGroup, this);
    }
}
