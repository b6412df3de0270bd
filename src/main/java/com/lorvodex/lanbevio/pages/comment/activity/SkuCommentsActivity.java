/*
 * Screen that shows the comment list for one SKU. The companion's launch puts the SKU id and the
 * optional comment item, filter tag and score info into Intent extras and starts the activity.
 * createLinker builds the screen's content with CommentListBuilder, using an empty dependency. A
 * lazily created HashMap caches findViewById results by view id.
 */
package com.lorvodex.lanbevio.pages.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentsItem;
import com.lorvodex.lanbevio.pages.sku.entities.SkuScoreInfoV2;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import app.lanbevio.commentlist.CommentListBuilder;

import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkuCommentsActivity extends LanbevioBaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until the first cached lookup creates it.
     */
    public HashMap _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each set mask bit nulls one optional argument: 4 nulls skuCommentsItem, 8 nulls
         * skuCommentFilterTag and 0x10 nulls skuScoreInfoV2, so mask 0x1C launches with the SKU id
         * alone.
         */
        public static void launch$default(Companion companion, Activity activity, String skuId, SkuCommentsItem skuCommentsItem, SkuCommentFilterTag skuCommentFilterTag, SkuScoreInfoV2 skuScoreInfoV2, int mask, Object marker) {
            if ((mask & 4) != 0) {
                skuCommentsItem = null;
            }
            if ((mask & 8) != 0) {
                skuCommentFilterTag = null;
            }
            if ((mask & 0x10) != 0) {
                skuScoreInfoV2 = null;
            }
            companion.launch(activity, skuId, skuCommentsItem, skuCommentFilterTag, skuScoreInfoV2);
        }

        public final void launch(Activity activity, String skuId, SkuCommentsItem skuCommentsItem, SkuCommentFilterTag skuCommentFilterTag, SkuScoreInfoV2 skuScoreInfoV2) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(skuId, "skuId");
            Intent intent = new Intent(activity, SkuCommentsActivity.class);
            // These extra keys are what the receiving side must read; optional values that are
            // null are still put into the Intent as null extras.
            intent.putExtra("goods_id", skuId);
            intent.putExtra("outter_data", skuCommentsItem);
            intent.putExtra("keyword", skuCommentFilterTag);
            intent.putExtra("score_info", skuScoreInfoV2);
            activity.startActivity(intent);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup, so _$_clearFindViewByIdCache is a no-op until
        // then.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        // A null result is stored too, but get() then still returns null, so a missing view is
        // looked up again on every call.
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // Each call builds a new linker from a fresh builder and dependency, with this activity
        // passed as its second argument.
        return new CommentListBuilder(new CommentLinkerListener()).build(viewGroup, this);
    }
}
