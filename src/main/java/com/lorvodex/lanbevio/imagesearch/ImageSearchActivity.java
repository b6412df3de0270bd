/*
 * An activity whose content comes from the linker that ImageSearchBuilder builds from a
 * LinkerCallback dependency, the parent view group and this activity. It turns off window
 * transition animations both when it opens and when it finishes. It calls ActivityHelper setup
 * after the base onCreate. A lazily created map caches view lookups by id.
 */
package com.lorvodex.lanbevio.imagesearch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import imagesearch.ImageSearchBuilder;
import app.modules.search.utils.ActivityHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchActivity extends XhsActivity {
    public HashMap cachedViews;

    static {
        // Runs once when the class loads and builds a Companion that is not kept; Companion has no
        // members.
        new Companion(null);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        // A view that is not found is looked up again on every call, because a cached null is
        // treated as a miss.
        if (view == null) {
            view = findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        return new ImageSearchBuilder(new LinkerCallback()).build(viewGroup, this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        ActivityHelper.INSTANCE.setup(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
